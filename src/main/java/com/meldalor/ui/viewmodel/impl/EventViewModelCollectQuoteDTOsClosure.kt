/*
 * Puts the quotes of all of an event's ordered subcategories into one map keyed by event id, quote
 * id and parameter value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.line.model.Quote

internal object EventViewModelCollectQuoteDTOsClosure : (EventVO) -> Map<CompositeQuoteID, Quote> {
    /**
     * When two quotes share a key, associateBy keeps the later one.
     */
    override fun invoke(eventVO: EventVO) = eventVO.orderedSubcategories.values
            .flatMap { it.subcategory.quotes }
            .associateBy { CompositeQuoteID(eventVO.id, it.id, it.paramValue) }
}
