/*
 * Per-event update marker carrying whether all quotes of the event should be unblocked.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.core.util.GeneralUtils;

public class EventUpdateInfo {
    private final int eventId;
    private final boolean shouldUnblockAllQuotes;

    public EventUpdateInfo(int eventId, boolean shouldUnblockAllQuotes) {
        this.eventId = eventId;
        this.shouldUnblockAllQuotes = shouldUnblockAllQuotes;
    }

    public int getEventId() {
        return eventId;
    }

    public boolean shouldUnblockAllQuotes() {
        return shouldUnblockAllQuotes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventUpdateInfo that = (EventUpdateInfo) o;

        // The unblock flag takes no part in equals or hashCode, so a Set holds at most one info
        // per event and keeps the first one added.
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(eventId);
    }
}
