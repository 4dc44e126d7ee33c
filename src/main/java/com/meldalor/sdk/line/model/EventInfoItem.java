package com.meldalor.sdk.line.model;

/**
 * An event the client follows, sent to the "checkScore" request with the score it last showed,
 * so the server answers with what changed since.
 */
public class EventInfoItem {

    private final int eventId;
    private final String score;

    public EventInfoItem(int eventId, String score) {
        this.eventId = eventId;
        this.score = score;
    }

    public int getEventId() {
        return eventId;
    }

    public String getScore() {
        return score;
    }
}
