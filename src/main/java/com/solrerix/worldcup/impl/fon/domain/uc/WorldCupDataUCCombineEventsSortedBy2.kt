/*
 * Sorts items by event start time, earliest first; both arguments must be WorldCupScheduleEvent,
 * or the cast throws ClassCastException.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupScheduleEvent

internal class WorldCupDataUCCombineEventsSortedBy2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        a.let { it as WorldCupScheduleEvent }.event.eventTime.startTimeTimestampMillis,
        b.let { it as WorldCupScheduleEvent }.event.eventTime.startTimeTimestampMillis
    )
}
