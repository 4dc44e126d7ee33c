/*
 * Second combining step: takes an Info2, such as the one DataClosure1x1 builds, plus a
 * quote-change map, and copies all three values into an Info3 for a single downstream consumer.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.QuoteChangeVO
import io.reactivex.functions.BiFunction

internal object LineEventsPagerViewModelDataClosure1x2 : BiFunction<Info2, Map<LineEventsPagerViewModel.BoundQuote, QuoteChangeVO>, Info3> {
    override fun apply(
        info: Info2,
        quoteChanges: Map<LineEventsPagerViewModel.BoundQuote, QuoteChangeVO>
    ) : Info3 {
        return Info3(
            resource = info.resource,
            expandedEventIds = info.expandedEventIds,
            quoteChanges = quoteChanges
        )
    }
}
