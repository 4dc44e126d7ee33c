/*
 * Wraps the set of event handlers a removal took out. The set is stored and returned as given.
 */
package com.meldalor.sdk.tablet.line.dto.merge;

import com.meldalor.sdk.tablet.line.util.EventHandler;

import java.util.Set;

public class EventsRemovalResult {

    /**
     * Event handlers that were removed
     */
    private final Set<EventHandler> eventsRemoved;

    public EventsRemovalResult(Set<EventHandler> eventsRemoved) {
        this.eventsRemoved = eventsRemoved;
    }

    public Set<EventHandler> getEventsRemoved() {
        return eventsRemoved;
    }
}
