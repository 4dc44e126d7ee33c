/*
 * One in-app message; the @SerializedName annotations bind the JSON keys removed, createTime, read
 * and viewFieldValues to these fields, and the display fields sit in the nested key-value map.
 */
package com.meldalor.sdk.inappmessaging.model;

import com.google.gson.annotations.SerializedName;

public class InAppMessageDTO {
    private String id;

    @SerializedName("removed")
    private boolean isRemoved;

    @SerializedName("createTime")
    private Long createTimeMillis;

    @SerializedName("read")
    private Boolean isRead;

    @SerializedName("viewFieldValues")
    private InAppKeyValueDTO keyValue;

    public String getId() {
        return id;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public Long getCreateTimeMillis() {
        return createTimeMillis;
    }

    /**
     * Boxed, so null when the JSON had no read key, which is distinct from false.
     */
    public Boolean isRead() {
        return isRead;
    }

    public InAppKeyValueDTO getKeyValue() {
        return keyValue;
    }
}
