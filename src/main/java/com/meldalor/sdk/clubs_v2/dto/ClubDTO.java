/*
 * Plain model of a club, tied to a geographic entry through geoId. It carries coordinates,
 * schedule text, description, directions and a published mode.
 */
package com.meldalor.sdk.clubs_v2.dto;

import java.util.List;

public class ClubDTO {

    private int id;
    private int geoId;
    private String address;
    private double latitude;
    private double longitude;
    private String schedule;
    /**
     * Options and metro hold integer ids. Their getters, like the gallery getter, return the field
     * as it is, so a missing JSON array comes back as null, not as an empty list.
     */
    private List<Integer> options;
    private List<GalleryDTO> gallery;
    private List<Integer> metro;
    private String description;
    private String howReachUs;
    private int publishedMode;

    public int getId() {
        return id;
    }

    public int getGeoId() {
        return geoId;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSchedule() {
        return schedule;
    }

    public List<Integer> getOptions() {
        return options;
    }

    public List<GalleryDTO> getGallery() {
        return gallery;
    }

    public List<Integer> getMetro() {
        return metro;
    }

    public String getDescription() {
        return description;
    }

    public String getHowReachUs() {
        return howReachUs;
    }

    public int getPublishedMode() {
        return publishedMode;
    }
}
