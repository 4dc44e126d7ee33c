/*
 * A tab group with an id, title and event kind, and a primitive showScore flag that is false
 * unless set.
 */
package com.meldalor.sdk.line.eventviewtables;

public class EventCatalogTabGroup {

    private String id;
    private String title;
    private String eventKind;
    private boolean showScore;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEventKind() {
        return eventKind;
    }

    public boolean isShowScore() {
        return showScore;
    }
}
