/*
 * A filter read from JSON, with flags for live and line events, a picture path and caption, and a
 * sort order. The start time arrives in seconds and is exposed only in milliseconds.
 */
package com.meldalor.sdk.top.model;

import com.google.gson.annotations.SerializedName;

public class SmartFilterDTO {
    private int id;
    private boolean hasLive;
    private boolean hasLine;
    @SerializedName("nearestStartTime")
    private long nearestStartTimeSeconds;
    @SerializedName("mobilePictureCaption")
    private String pictureCaption;
    @SerializedName("mobilePicture")
    private String pictureRelativeUrl;
    private int sortOrder;

    public int getId() {
        return id;
    }

    public boolean hasLiveEvents() {
        return hasLive;
    }

    public boolean hasLineEventd() {
        return hasLine;
    }

    public long getNearestStartTimeMillis() {
        // Converts seconds to milliseconds in long arithmetic: for example, 1700 gives 1700000,
        // and a missing value stays 0.
        return nearestStartTimeSeconds * 1000;
    }

    public String getPictureRelativeUrl() {
        return pictureRelativeUrl;
    }

    public String getPictureCaption() {
        return pictureCaption;
    }

    public int getSortOrder() {
        return sortOrder;
    }

}
