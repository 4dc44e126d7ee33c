/*
 * Declares how quote data for one event becomes quote group view objects. The sources are quotes
 * grouped by market ID, network subcategory DTOs and domain subcategories. Every variant takes the
 * event ID and a blocked flag, and the subcategory variants also take quote changes and states
 * keyed by CompositeQuoteID.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.mapper

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.api.quote.LineSubcategoryData
import com.meldalor.core.sportbook.api.subcategory.network.dto.SubcategoryDTO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SubEventQuoteGroupVO

/**
 * The sub-event variant takes the same inputs as the first method. It yields a
 * SubEventQuoteGroupVO, which SubEventQuoteGroupEpoxyModel draws as a horizontal row of groups.
 */
interface IQuoteGroupMapper {
    /**
     * Builds one quote group for an event from quotes grouped by market ID; null when there are
     * no quotes.
     */
    fun mapQuotesDomainToQuoteGroupVO(
        quotesByMarketID: Map<Int, List<QuoteData>>,
        markets: List<CompositeMarket>,
        eventId: Int,
        isEventBlocked: Boolean,
    ): QuoteGroupVO?

    fun mapQuotesDomainToSubEventQuoteGroup(
        quotesByMarketID: Map<Int, List<QuoteData>>,
        markets: List<CompositeMarket>,
        eventId: Int,
        isEventBlocked: Boolean,
    ): SubEventQuoteGroupVO?

    /**
     * Maps network subcategory DTOs; null when there are none.
     */
    fun mapSubcategoryDTOsToQuoteGroupVO(
        subcategoryDtos: List<SubcategoryDTO>?,
        eventId: Int,
        eventKindID: String?,
        isEventBlocked: Boolean,
        disciplineId: Int,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
    ): QuoteGroupVO?

    /**
     * Maps domain subcategories; null when there are none.
     */
    fun mapSubcategoryDomainToQuoteGroupVO(
        subcategories: List<LineSubcategoryData>?,
        eventId: Int,
        isEventBlocked: Boolean,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
    ): QuoteGroupVO?
}
