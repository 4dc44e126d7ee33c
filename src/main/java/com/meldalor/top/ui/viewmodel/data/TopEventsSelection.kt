/*
 * Immutable snapshot that groups the top events list, Int-keyed market and tournament selections,
 * the section filter, quote cells and quote states keyed by CompositeQuoteID, and a data version
 * number.
 */
package com.meldalor.top.ui.viewmodel.data

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.TopSectionFilter

/**
 * As a data class, equals and copy() cover all seven properties, dataVersion included.
 */
data class TopEventsSelection(
    val events: List<TopEventDTO>,
    val selectedMarkets: Map<Int, String>,
    val selectedTournaments: Map<Int, Int>,
    val sectionFilter: TopSectionFilter,
    /** Котировки по составному идентификатору. */
    val cellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
    /** Состояния котировок по составному идентификатору. */
    val quoteStates: Map<CompositeQuoteID, QuoteState>,
    /** Версия данных. */
    val dataVersion: Long
) {
    companion object {
        /**
         * Starting value with empty collections, SuperTopFilter as the section filter and version
         * 0.
         */
        val DEFAULT = TopEventsSelection(
            events = emptyList(),
            selectedMarkets = emptyMap(),
            selectedTournaments = emptyMap(),
            sectionFilter = TopSectionFilter.LocalFilter.SuperTopFilter,
            cellDtoByCompositeId = emptyMap(),
            quoteStates = emptyMap(),
            dataVersion = 0L
        )
    }
}
