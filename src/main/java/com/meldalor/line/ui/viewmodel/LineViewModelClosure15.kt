/*
 * Picks the quote map, keyed by composite quote id, out of a compound update bundle for an RxJava
 * mapping step.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.ui.internal.LineCompoundUpdateBundle

import io.reactivex.functions.Function

internal object LineViewModelClosure15 : Function<LineCompoundUpdateBundle, Map<CompositeQuoteID, LineQuoteData>> {
    override fun apply(it: LineCompoundUpdateBundle): Map<CompositeQuoteID, LineQuoteData> =
            it.quotes
}
