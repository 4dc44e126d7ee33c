/*
 * Groups one snapshot of line data: the event list and announcement list resources, handlers
 * looked up by integer ID, and child event IDs grouped under their parent ID. All fields are set
 * only in the constructor, and the getters return the same map and resource objects that were
 * passed in.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.core.Resource;
import com.meldalor.sdk.tablet.line.util.EventHandler;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TabletLineDataBundle {
    private Resource<List<EventHandler>> resource;
    private Resource<List<EventHandler>> announcementResource;

    /**
     * Keyed by event ID; the announcement map uses the same key scheme for announcements.
     */
    private Map<Integer, EventHandler> eventHandlers;
    private Map<Integer, EventHandler> announcementHandlers;
    /**
     * Child event IDs by root/parent event ID.
     */
    private Map<Integer, Set<Integer>> eventsByParentId;

    public TabletLineDataBundle(
            Resource<List<EventHandler>> resource,
            Resource<List<EventHandler>> announcementResource,
            Map<Integer, EventHandler> eventHandlers,
            Map<Integer, EventHandler> announcementHandlers,
            Map<Integer, Set<Integer>> eventsByParentId
    ) {
        this.resource = resource;
        this.announcementResource = announcementResource;
        this.eventHandlers = eventHandlers;
        this.announcementHandlers = announcementHandlers;
        this.eventsByParentId = eventsByParentId;
    }

    /**
     * Both resources come from Resource.loading with null data. Every map is
     * Collections.emptyMap(), which is immutable, so callers must replace the maps rather than put
     * into them.
     */
    public static TabletLineDataBundle emptyLoadingState() {
        return new TabletLineDataBundle(
                Resource.loading(null), /* resource */
                Resource.loading(null), /* announcementResource */
                Collections.emptyMap(), /* eventHandlers */
                Collections.emptyMap(), /* announcementHandlers */
                Collections.emptyMap() /* eventsByParentId */
        );
    }

    public Resource<List<EventHandler>> getResource() {
        return resource;
    }

    public Resource<List<EventHandler>> getAnnouncementResource() {
        return announcementResource;
    }

    public Map<Integer, EventHandler> getEventHandlers() {
        return eventHandlers;
    }

    public Map<Integer, Set<Integer>> getEventsByParentId() {
        return eventsByParentId;
    }

    public Map<Integer, EventHandler> getAnnouncementHandlers() {
        return announcementHandlers;
    }
}
