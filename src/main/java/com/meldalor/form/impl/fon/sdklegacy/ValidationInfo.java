package com.meldalor.form.impl.fon.sdklegacy;

import java.io.Serializable;

/**
 * A form field that the server rejected: its name, the value sent and the server's error text.
 */
public class ValidationInfo implements Serializable {

    private final String name;
    private final String value;
    private final String error;

    public ValidationInfo(String name, String value, String error) {
        this.name = name;
        this.value = value;
        this.error = error;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getError() {
        return error;
    }
}
