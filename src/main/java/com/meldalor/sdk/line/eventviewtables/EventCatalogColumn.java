/*
 * One column of a special table, with its kind read from the columnType key; factor2 sits beside
 * factor as a second value.
 */
package com.meldalor.sdk.line.eventviewtables;

import com.google.gson.annotations.SerializedName;

public class EventCatalogColumn {

    @SerializedName("columnType")
    private String kind;

    private String factor;
    private String factor2;
    private String caption;
    private Boolean doNotShowIfAlone;

    public String getKind() {
        return kind;
    }

    public String getCaption() {
        return caption;
    }

    public String getFactor() {
        return factor;
    }

    public String getFactor2() {
        return factor2;
    }

    /**
     * Returns false when the flag was absent, so a null is never handed back.
     */
    public Boolean doNotShowIfAlone() {
        return doNotShowIfAlone == null ? false : doNotShowIfAlone;
    }
}
