package com.meldalor.sdk.clubs_v2.dto;

/**
 * A metro line of a city, with the colour it is drawn in.
 */
public class MetroLineDTO {

    private int id;
    private String name;
    private String design;
    private String description;
    private int color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesign() {
        return design;
    }

    public String getDescription() {
        return description;
    }

    public int getColor() {
        return color;
    }
}
