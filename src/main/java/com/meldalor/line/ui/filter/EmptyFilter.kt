/*
 * Provides a filter that lets everything through: each predicate ignores its argument and returns
 * true, so disciplines, tournaments, events and tablet events all pass.
 */
package com.meldalor.line.ui.filter

import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.sdk.tablet.line.util.EventHandler

object EmptyFilter : ILineFilter {
    override val disciplinesFilter: (LineDisciplineData) -> Boolean = { _ -> true }
    override val tournamentsFilter: (LineTournamentData) -> Boolean = { _ -> true }
    override val eventsFilter: (LineEventData) -> Boolean = { _ -> true }
    override val tabletEventsFilter: (EventHandler) -> Boolean = { _ -> true }
}
