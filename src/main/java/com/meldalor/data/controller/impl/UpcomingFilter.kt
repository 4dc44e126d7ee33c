/*
 * Keeps disciplines, tournaments and events that start within a set number of hours, using stored
 * millisecond offsets for the first two and the clock for events.
 */
package com.meldalor.data.controller.impl

import androidx.annotation.StringRes
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ILineFilter
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.SECONDS

 /**
  * Data-class equality covers the clock too, so two filters with equal hours are equal only if
  * they share an equal clock.
  */
 data class UpcomingFilter(
        @StringRes
        override val nameResId: Int, private val hoursUntilStart: Int, private val clock: IClock) : ILineFilter {

    override val disciplinesFilter: (LineDisciplineVO) -> Boolean = {
        it.discipline.millisUntilFirstEvent <= HOURS.toMillis(hoursUntilStart.toLong())
    }

    override val tournamentsFilter: (LineTournamentVO) -> Boolean = {
        it.tournament.millisUntilFirstEvent <= HOURS.toMillis(hoursUntilStart.toLong())
    }

    /**
     * The start timestamp is in seconds, so it is scaled to millis before subtracting now. With 2
     * hours the limit is 7,200,000 ms, and events already started give a negative gap and also
     * pass.
     */
    override val eventsFilter: (LineEventVO) -> Boolean = {
        SECONDS.toMillis(it.event.startTimestamp) - clock.currentTimeMillis <=
                HOURS.toMillis(hoursUntilStart.toLong())
    }
}
