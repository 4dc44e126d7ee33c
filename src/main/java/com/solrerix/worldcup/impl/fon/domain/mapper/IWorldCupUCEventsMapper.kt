package com.solrerix.worldcup.impl.fon.domain.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupScheduleEvent
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportEvent

/**
 * Turns sport events into a Discipline and applies quote state updates to already mapped data.
 */
interface IWorldCupUCEventsMapper {

    /**
     * Null when there are no new events; shouldUseLiveEventInfo is a nullable Boolean that defaults
     * to false.
     */
    fun mapEvents(
        prevEvents: List<SportEvent>,
        newEvents: List<SportEvent>,
        catalog: SportCatalog,
        shouldUseLiveEventInfo: Boolean? = false,
    ): Discipline?

    /**
     * A null discipline passes through as null.
     */
    fun updateQuotesState(
        discipline: Discipline?,
        quotesState: Map<CompositeQuoteID, QuoteState>,
    ): Discipline?

    fun updateQuotesState(
        events: List<WorldCupScheduleEvent>?,
        quotesState: Map<CompositeQuoteID, QuoteState>,
    ): List<WorldCupScheduleEvent>?
}
