package com.meldalor.form.impl.fon.sdklegacy.model;

import java.io.Serializable;

/**
 * Serializable so it can travel inside the serializable facility item that holds it.
 */
public class CommissionDTO implements Serializable {

    private String caption;
    private String value;

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }
}
