/*
 * Gson model of a club listing, with location, contacts, schedule, amenity flags and nearby metro
 * stations. The snake_case JSON keys such as has_bar and open_date map onto camelCase fields, and
 * the other fields use their own names.
 */
package com.meldalor.sdk.clubs.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class Club {

    private int id;
    private String city;
    private String region;
    private String phones;
    @SerializedName("has_bar")
    private boolean hasBar;
    @SerializedName("has_vip")
    private boolean hasVip;
    @SerializedName("is_closed")
    private boolean isClosed;
    @SerializedName("open_date")
    private String openDate;
    private String schedule;
    /**
     * This list holds full MetroStation objects, unlike the integer metro ids in ClubDTO.
     */
    private List<MetroStation> metro;
    private String address;
    private String description;
    /**
     * These are primitive doubles, so coordinates missing from the JSON read as 0.0, not null as
     * they would in City.
     */
    private double longitude;
    private double latitude;
    /**
     * The weight is kept as raw text and is never parsed here.
     */
    private String weight;

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPhones() {
        return phones;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getWeight() {
        return weight;
    }

    public boolean hasBar() {
        return hasBar;
    }

    public boolean hasVip() {
        return hasVip;
    }

    /**
     * When the JSON has no metro list, this returns an empty immutable list instead of null.
     */
    public List<MetroStation> getMetro() {
        return (metro == null) ? Collections.<MetroStation>emptyList() : metro;
    }

}
