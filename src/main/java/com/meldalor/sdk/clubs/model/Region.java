/*
 * Gson model of a region, whose name is read from the JSON key "region".
 */
package com.meldalor.sdk.clubs.model;

import com.google.gson.annotations.SerializedName;

public class Region {

    private int id;
    @SerializedName("region")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
