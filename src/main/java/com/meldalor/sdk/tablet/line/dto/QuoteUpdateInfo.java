/*
 * Immutable key for a single quote update, identified by event id and factor id together. Both
 * fields take part in equals and hashCode, so a Set keeps one info per distinct pair.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.core.util.GeneralUtils;

public class QuoteUpdateInfo {
    private final int eventId;
    private final int factorId;

    public QuoteUpdateInfo(int eventId, int factorId) {
        this.eventId = eventId;
        this.factorId = factorId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getFactorId() {
        return factorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuoteUpdateInfo that = (QuoteUpdateInfo) o;

        return eventId == that.eventId && factorId == that.factorId;
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(eventId, factorId);
    }
}
