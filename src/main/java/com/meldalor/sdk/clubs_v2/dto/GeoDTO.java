/*
 * One entry of a geographic tree. It carries a type level, a parentId linking it to another entry,
 * a sort order, coordinates and a flag saying whether it has metro.
 */
package com.meldalor.sdk.clubs_v2.dto;

public class GeoDTO {

    private int id;
    private int parentId;
    private GeoType type;
    private String name;
    private int sortOrder;
    private double latitude;
    private double longitude;
    private boolean hasMetro;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public GeoType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isHasMetro() {
        return hasMetro;
    }
}
