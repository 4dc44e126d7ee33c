/*
 * Keeps disciplines, tournaments and events that start within hoursUntilStart hours, comparing
 * milliseconds against that span; filterType only echoes the given type.
 */
package com.meldalor.line.commons.ui.filter

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.Tournament
import java.util.concurrent.TimeUnit

/**
 * [hoursUntilStart] - get all data that isAvailable until X amount of hours
 */
data class UpcomingFilter(
    private val hoursUntilStart: Int,
    private val clock: IClock,
    private val type: LineFilterType,
) : ILineFilter {
    override val filterType: LineFilterType = type

    /**
     * A null millisUntilFirstEvent rejects the discipline; with hoursUntilStart 3 the limit is
     * 10,800,000 ms, inclusive.
     */
    override val disciplinesFilter: (Discipline) -> Boolean =
        { it.millisUntilFirstEvent != null && it.millisUntilFirstEvent!! <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong()) }

    override val tournamentsFilter: (Tournament) -> Boolean =
        { it.millisUntilFirstEvent <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong()) }

    /**
     * Only Upcoming events yield a start time, so other states, Live included, are rejected; an
     * upcoming start already past the clock gives a negative gap and passes.
     */
    override val eventsFilter: (Event) -> Boolean = {
        when (val eventTime = it.eventTime) {
            is EventTime.Live,
            is EventTime.Finished,
            is EventTime.NotStarted,
            is EventTime.Empty -> null
            is EventTime.Upcoming -> eventTime.startTimeTimestampMillis
        }.let { startTime -> startTime != null && startTime - clock.currentTimeMillis <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong()) }
    }
}
