/*
 * Batch of per-event updates for one line type, marked as either a full data set or a partial one;
 * the set passed in is stored as given, not copied.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.line.model.LineType;

import java.util.Set;

public class EventsUpdatePack {
    private final LineType lineType;
    private final Set<EventUpdateInfo> eventUpdateInfos;
    private final boolean isFullDataSet;

    public EventsUpdatePack(
            LineType lineType,
            Set<EventUpdateInfo> eventUpdateInfos,
            boolean isFullDataSet
    ) {
        this.lineType = lineType;
        this.eventUpdateInfos = eventUpdateInfos;
        this.isFullDataSet = isFullDataSet;
    }

    public LineType getLineType() {
        return lineType;
    }

    public Set<EventUpdateInfo> getEventUpdateInfos() {
        return eventUpdateInfos;
    }

    public boolean isFullDataSet() {
        return isFullDataSet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventsUpdatePack that = (EventsUpdatePack) o;

        // Only the update set decides equality and hash, so two packs for different line types or
        // with different full-data flags compare equal when their sets match.
        return eventUpdateInfos.equals(that.eventUpdateInfos);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(eventUpdateInfos);
    }
}
