package com.solrerix.worldcup.impl.fon.ui.mapper

import com.meldalor.core.sportbook.api.event.Event

/** Reference comparator for `Event`, comparing by `eventTime.startTimeTimestampMillis`. */
public class EventStartTimeComparator : Comparator<Event> {
    /**
     * Returns the comparison result of two `Event` objects.
     * This implementation compares only the `eventTime.startTimeTimestampMillis` field of both objects.
     */
    override fun compare(a: Event, b: Event) = compareValues(
        a.eventTime.startTimeTimestampMillis, b.eventTime.startTimeTimestampMillis)
}
