/*
 * Result of a deposit form submit, mapped through Gson SerializedName names: location, rid, fields
 * under items, a form, the zalvovik_sdk flag and a nested additional object. externalGETUrl is set
 * only through the constructor.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.form.impl.fon.sdklegacy.model.Field;
import com.meldalor.form.impl.fon.sdklegacy.model.Form;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepositSubmitFormResponse extends BaseDepositResponse {
    private String location;
    @SerializedName("rid")
    private String rid;
    @SerializedName("items")
    private List<Field> fields;
    @SerializedName("form")
    private Form form;
    @SerializedName("zalvovik_sdk")
    private Boolean zalvovikSDK;
    @SerializedName("additional")
    private AdditionalDepositInfo additionalDepositInfo;

    /**
     * Transient, so Gson and Java serialization both skip it and it exists only on objects built
     * locally.
     */
    private transient String externalGETUrl;

    public DepositSubmitFormResponse() {
    }

    public DepositSubmitFormResponse(String externalGETUrl) {
        this.externalGETUrl = externalGETUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getRid() {
        return rid;
    }

    /**
     * A missing zalvovik_sdk flag is reported as false, so this never returns null.
     */
    public Boolean getZalvovikSDK() {
        return zalvovikSDK != null ? zalvovikSDK : false;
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

    /**
     * Returns an empty string, not null, when the additional block is missing. If the block is
     * present without locationSber, the result is null.
     */
    public String getLocationSber() {
        return additionalDepositInfo != null ? additionalDepositInfo.locationSber : "";
    }

    private static class AdditionalDepositInfo {
        @SerializedName("locationSber")
        private String locationSber;
    }
}
