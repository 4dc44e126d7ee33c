/*
 * Builds, for one event, a map from BoundQuote to a QuoteData snapshot holding each quote's value,
 * parameter value and blocked flag, using the same keys as the quote collector.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.LineEventVO

internal object LineEventsPagerViewModelComposeQuoteDataClosure : (LineEventVO) -> Map<LineEventsPagerViewModel.BoundQuote, LineEventsPagerViewModel.QuoteData> {
    override fun invoke(event: LineEventVO): Map<LineEventsPagerViewModel.BoundQuote, LineEventsPagerViewModel.QuoteData> {
        // An event with no subcategories or quotes yields an empty map, and if two quotes share an
        // id, associateBy keeps only the last one's data.
        return event
            .orderedSubcategories
            .values
            .flatMap { it.subcategory.quotes }
            .associateBy(
                keySelector = { quote -> LineEventsPagerViewModel.BoundQuote(event.id, quote.id) },
                valueTransform = { quote -> LineEventsPagerViewModel.QuoteData(
                    quote.value,
                    quote.paramValue,
                    quote.isBlocked
                ) }
            )
    }
}
