/*
 * One cell of an event catalog row, with a caption, factor, styles and kind kept as plain strings
 * that are null when absent.
 */
package com.meldalor.sdk.line.eventviewtables;

public class EventCatalogCell {

    private String caption;
    private String factor;
    private String styles;
    private String kind;

    public String getCaption() {
        return caption;
    }

    public String getFactor() {
        return factor;
    }

    public String getStyles() {
        return styles;
    }

    public String getKind() {
        return kind;
    }
}
