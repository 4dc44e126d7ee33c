package com.meldalor.sdk.clubs_v2.dto;

/**
 * A metro station of a city and the line it belongs to.
 */
public class MetroStationDTO {

    private int id;
    private int lineId;
    private String name;
    private int sortOrder;

    public int getId() {
        return id;
    }

    public int getLineId() {
        return lineId;
    }

    public String getName() {
        return name;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
