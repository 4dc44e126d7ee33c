/*
 * Response carrying one event id, its place, a list of events, a version and live event info, with
 * null-safe defaults for the events list and line type.
 */
package com.meldalor.sdk.line.model;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfo;

import java.util.Collections;
import java.util.List;

public class LineupResponse extends BaseJsAgentResponse {

    private Integer eventId;
    private String place;
    private List<Event> events;
    private Long version;
    private LiveEventInfo liveEventInfo;

    public int getEventId() {
        // eventId is boxed; a response lacking it makes this unboxing throw NullPointerException.
        return eventId;
    }

    public LineType getLineType() {
        // Case-sensitive check, unlike Event.getLineType; a null place reaches byUpdateType and
        // yields LIVE.
        return "none".equals(place) ? null : LineType.byUpdateType(place);
    }

    public List<Event> getEvents() {
        return events == null ? Collections.emptyList() : events;
    }

    public Long getVersion() {
        return version;
    }

    public LiveEventInfo getLiveEventInfo() {
        return liveEventInfo;
    }
}
