/*
 * Compares two quote maps from an RxJava list and turns them into per-quote change view objects.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.ui.internal.LineViewModelUtil

import io.reactivex.functions.Function

internal object LineViewModelClosure16 : Function<List<Map<CompositeQuoteID, LineQuoteData>>, Map<CompositeQuoteID, QuoteChangeVO>> {
    override fun apply(list: List<Map<CompositeQuoteID, LineQuoteData>>): Map<CompositeQuoteID, QuoteChangeVO> {
        // Destructuring reads the first two elements only, in the order previous then current. A
        // one-element list throws IndexOutOfBoundsException, and any extra elements are ignored.
        val (prevQuoteMap, currentQuoteMap) = list

        return LineViewModelUtil.mapToQuoteChanges(prevQuoteMap, currentQuoteMap)
    }

}
