/*
 * The geographic levels, each bound to the lowercase JSON string that Gson reads and writes for
 * it.
 */
package com.meldalor.sdk.clubs_v2.dto;

import com.google.gson.annotations.SerializedName;

public enum GeoType {
    @SerializedName("country")
    COUNTRY,
    @SerializedName("region")
    REGION,
    @SerializedName("city")
    CITY,
    @SerializedName("town")
    TOWN,
    @SerializedName("district")
    DISTRICT;
}
