/*
 * Turns a two-element list of quote maps into per-quote change values via
 * EventSubscriptionVMUtil.mapToQuoteChanges.
 */
package com.meldalor.subscription.ui.viewmodel

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.subscription.ui.util.EventSubscriptionVMUtil

import io.reactivex.functions.Function

internal object EventSubscriptionViewModelClosure6 : Function<List<Map<CompositeQuoteID, LineQuoteData>>, Map<CompositeQuoteID, QuoteChangeVO>> {
    override fun apply(pair: List<Map<CompositeQuoteID, LineQuoteData>>): Map<CompositeQuoteID, QuoteChangeVO> {
        // Element 0 is taken as previous and element 1 as current. A list shorter than two throws
        // IndexOutOfBoundsException, and any extra elements are ignored.
        val prevQuotes = pair[0]
        val currentQuotes = pair[1]
        return EventSubscriptionVMUtil.mapToQuoteChanges(prevQuotes, currentQuotes)
    }
}
