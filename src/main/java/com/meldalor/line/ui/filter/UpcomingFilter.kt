/*
 * Keeps only items that start within hoursUntilStart hours. For example, 3 hours gives a limit of
 * 10,800,000 ms.
 */
package com.meldalor.line.ui.filter

import com.meldalor.data.controller.contract.IClock
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.sdk.tablet.line.util.EventHandler
import java.util.concurrent.TimeUnit

data class UpcomingFilter(private val hoursUntilStart: Int, private val clock: IClock) : ILineFilter {

    /**
     * Uses the precomputed millisUntilFirstEvent, so the clock is not consulted for disciplines
     * and tournaments.
     */
    override val disciplinesFilter: (LineDisciplineData) -> Boolean = {
        it.millisUntilFirstEvent <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong())
    }

    override val tournamentsFilter: (LineTournamentData) -> Boolean = {
        it.millisUntilFirstEvent <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong())
    }

    /**
     * Measures from clock.currentTimeMillis. Events without a start time are excluded, and events
     * that have already started give a negative difference and pass.
     */
    override val eventsFilter: (LineEventData) -> Boolean = {
        val startTimestampMillis = it.startTimestampMillis
        startTimestampMillis != null && startTimestampMillis - clock.currentTimeMillis <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong())
    }

    /**
     * Applies the same check as eventsFilter to the handler's event.
     */
    override val tabletEventsFilter: (EventHandler) -> Boolean = {
        val startTimestampMillis = it.event.startTimestampMillis
        startTimestampMillis != null && startTimestampMillis - clock.currentTimeMillis <= TimeUnit.HOURS.toMillis(hoursUntilStart.toLong())
    }
}
