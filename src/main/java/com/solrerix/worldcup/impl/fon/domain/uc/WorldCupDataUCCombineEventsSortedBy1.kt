/*
 * Orders items by start timestamp, ascending; each item is cast to WorldCupScheduleEvent, so any
 * other type makes compare throw ClassCastException.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupScheduleEvent

internal class WorldCupDataUCCombineEventsSortedBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        a.let { it as WorldCupScheduleEvent }.event.eventTime.startTimeTimestampMillis,
        b.let { it as WorldCupScheduleEvent }.event.eventTime.startTimeTimestampMillis
    )
}
