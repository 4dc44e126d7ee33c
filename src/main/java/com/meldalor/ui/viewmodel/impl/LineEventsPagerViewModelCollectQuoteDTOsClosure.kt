/*
 * Flattens every quote in an event's ordered subcategories into one map keyed by BoundQuote built
 * from the event id and the quote id.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.line.model.Quote

internal object LineEventsPagerViewModelCollectQuoteDTOsClosure : (EventVO) -> Map<LineEventsPagerViewModel.BoundQuote, Quote> {
    override fun invoke(event: EventVO): Map<LineEventsPagerViewModel.BoundQuote, Quote> {
        // associateBy keeps the last quote when a quote id repeats, and an event without quotes
        // gives an empty map.
        return event
            .orderedSubcategories
            .values
            .flatMap { it.subcategory.quotes }
            .associateBy { LineEventsPagerViewModel.BoundQuote(event.id, it.id) }
    }
}
