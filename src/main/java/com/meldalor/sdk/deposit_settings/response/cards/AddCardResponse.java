/*
 * Result of an add-card call, holding a target, a URL read from the JSON key "location", a Form,
 * and an error code and message.
 */
package com.meldalor.sdk.deposit_settings.response.cards;

import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

public class AddCardResponse {
    private String target;

    @SerializedName("location")
    private String url;

    private Form form;
    private int errorCode;
    private String errorMessage;

    /**
     * Only code 300 counts as success, and any other value, including 0 when the key is missing,
     * reads as failure.
     */
    public boolean isSuccess() {
        return errorCode == 300;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public Form getForm() {
        return form;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
