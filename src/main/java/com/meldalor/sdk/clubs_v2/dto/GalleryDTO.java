/*
 * One gallery image with its description and a flag marking the main image. The accessors drop the
 * usual get prefix.
 */
package com.meldalor.sdk.clubs_v2.dto;

public class GalleryDTO {

    private boolean isMain;
    private String image;
    private String description;

    public boolean isMain() {
        return isMain;
    }

    public String description() {
        return description;
    }

    public String image() {
        return image;
    }
}
