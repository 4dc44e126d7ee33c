/*
 * Describes a filter as four predicates, one each for disciplines, tournaments, line events and
 * tablet event handlers, each giving a yes or no for a single item.
 */
package com.meldalor.line.ui.filter

import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.sdk.tablet.line.util.EventHandler

interface ILineFilter {
    val disciplinesFilter: (LineDisciplineData) -> Boolean
    val tournamentsFilter: (LineTournamentData) -> Boolean
    val eventsFilter: (LineEventData) -> Boolean
    val tabletEventsFilter: (EventHandler) -> Boolean
}
