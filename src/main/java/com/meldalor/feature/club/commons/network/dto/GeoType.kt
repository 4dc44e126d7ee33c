/*
 * Lists the kinds of geographic area; Gson maps each lowercase JSON string to its constant through
 * SerializedName.
 */
package com.meldalor.feature.club.commons.network.dto

import com.google.gson.annotations.SerializedName

enum class GeoType {
    @SerializedName(value = "country")
    COUNTRY,
    @SerializedName(value = "region")
    REGION,
    @SerializedName(value = "city")
    CITY,
    @SerializedName(value = "town")
    TOWN,
    @SerializedName(value = "district")
    DISTRICT;
}
