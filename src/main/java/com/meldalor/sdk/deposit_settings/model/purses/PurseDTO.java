/*
 * Holds one purse entry as Gson reads it from JSON, with the wire keys set by SerializedName, and
 * LoadPursesResponse lists these under "items". There are only getters, so values come only from
 * deserialization, and the booleans read false when their keys are absent.
 */
package com.meldalor.sdk.deposit_settings.model.purses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurseDTO implements Serializable {
    @SerializedName("ps")
    private String paymentFacilityId;

    @SerializedName("purse")
    private String purse;

    @SerializedName("humanReadableName")
    private String purseName;

    @SerializedName("favorite")
    private boolean isFavorite;

    @SerializedName("canBeRemoved")
    private boolean isRemovable;

    public String getPaymentFacilityId() {
        return paymentFacilityId;
    }

    public String getPurse() {
        return purse;
    }

    public String getPurseName() {
        return purseName;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isRemovable() {
        return isRemovable;
    }
}
