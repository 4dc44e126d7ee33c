/*
 * Turns a pair of quote maps, previous first and current second, into per-quote change values via
 * EventViewModelUtil.mapToQuoteChanges.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.internal.EventViewModelUtil

import io.reactivex.functions.Function

internal object EventViewModelClosure13
    : Function<List<Map<CompositeQuoteID, QuoteData>>, Map<CompositeQuoteID, QuoteChangeVO>> {
    override fun apply(t: List<Map<CompositeQuoteID, QuoteData>>): Map<CompositeQuoteID, QuoteChangeVO> {
        // Destructuring reads elements 0 and 1, so a list with fewer than two maps throws
        // IndexOutOfBoundsException, and any extra maps are ignored.
        val (prevQuoteMap, currentQuoteMap) = t
        return EventViewModelUtil.mapToQuoteChanges(prevQuoteMap, currentQuoteMap)
    }
}
