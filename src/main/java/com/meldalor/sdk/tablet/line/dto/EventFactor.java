/*
 * Mutable pair of event id and factor id whose equality treats a factor id of -1 as a wildcard for
 * the same event.
 */
package com.meldalor.sdk.tablet.line.dto;

public class EventFactor {
    private int eventId;
    private int factorId;

    public EventFactor(int eventId, int factorId) {
        this.eventId = eventId;
        this.factorId = factorId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getFactorId() {
        return factorId;
    }

    public void setFactorId(int factorId) {
        this.factorId = factorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventFactor that = (EventFactor) o;

        if (eventId != that.eventId) return false;
        // factorId -1 matches any factor of the event
        return factorId == -1 || that.factorId == -1 || factorId == that.factorId;

    }

    /**
     * Hashing on eventId alone keeps a wildcard instance in the same hash bucket as every factor
     * of its event. Adding factorId would stop hash-based lookups from matching it.
     */
    @Override
    public int hashCode() {
        return eventId;
    }

    @Override
    public EventFactor clone() {
        return new EventFactor(eventId, factorId);
    }
}
