/*
 * Result of submitting a deposit form: a location, a list of fields read from the JSON key items,
 * and a follow-up form.
 */
package com.meldalor.sdk.deposit.response;

import com.meldalor.sdk.form.model.Field;
import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepositSubmitFormResponse extends BaseDepositResponse {

    private String location;

    @SerializedName("items")
    private List<Field> fields;

    @SerializedName("form")
    private Form form;

    /**
     * Being transient, this URL is left out of Java serialization and of Gson; it is set only
     * through the URL constructor, never from the response body.
     */
    private transient String externalGETUrl;

    public DepositSubmitFormResponse() {
    }

    public DepositSubmitFormResponse(String url) {
        externalGETUrl = url;
    }

    public String getLocation() {
        return location;
    }

    public List<Field> getFields() {
        return fields;
    }

    public Form getForm() {
        return form;
    }

    public String getExternalGETUrl() {
        return externalGETUrl;
    }
}
