/*
 * Filter that passes every event, discipline and tournament and reports no filter type.
 * LineFilterFactory returns this singleton for Data.NoFilter, so no per-call instance is created.
 */
package com.meldalor.line.commons.ui.filter

import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.Tournament

object EmptyFilter : ILineFilter {
    override val filterType: LineFilterType? = null
    override val eventsFilter: (Event) -> Boolean = { true }
    override val disciplinesFilter: (Discipline) -> Boolean = { true }
    override val tournamentsFilter: (Tournament) -> Boolean = { true }
}
