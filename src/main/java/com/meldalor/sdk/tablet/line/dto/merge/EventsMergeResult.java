/*
 * Wraps the set of event handlers a merge added. The set is kept by reference and is not copied.
 */
package com.meldalor.sdk.tablet.line.dto.merge;

import com.meldalor.sdk.tablet.line.util.EventHandler;

import java.util.Set;

public class EventsMergeResult {

    /**
     * Event handlers that were added
     */
    private final Set<EventHandler> eventsAdded;

    public EventsMergeResult(Set<EventHandler> eventsAdded) {
        this.eventsAdded = eventsAdded;
    }

    public Set<EventHandler> getEventsAdded() {
        return eventsAdded;
    }
}
