/*
 * Gson model of a city. Its name comes from the JSON key "city", and its coordinates arrive as
 * text and are parsed on each call.
 */
package com.meldalor.sdk.clubs.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class City {

    private int id;
    @SerializedName("city")
    private String name;
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getLatitude() {
        // Null or empty text gives null. Other text goes to parseDouble, so "55.75" gives 55.75
        // and non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(latitude) ? null : Double.parseDouble(latitude);
    }

    public Double getLongitude() {
        // Follows the same rule as getLatitude.
        return TextUtils.isEmpty(longitude) ? null : Double.parseDouble(longitude);
    }
}
