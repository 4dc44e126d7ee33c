/*
 * Contract for a line filter: an optional type plus three predicates, one each for disciplines,
 * events and tournaments, that decide which items pass.
 */
package com.meldalor.line.commons.ui.filter

import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.Tournament

interface ILineFilter {
    val filterType: LineFilterType?
    val disciplinesFilter: (Discipline) -> Boolean
    val eventsFilter: (Event) -> Boolean
    val tournamentsFilter: (Tournament) -> Boolean
}
