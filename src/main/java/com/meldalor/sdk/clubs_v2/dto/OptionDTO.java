package com.meldalor.sdk.clubs_v2.dto;

/**
 * A club option (a service a club offers) as the clubs directory lists it.
 */
public class OptionDTO {

    private int id;
    private String caption;
    private String description;
    private int sortOrder;

    public int getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
