/*
 * Extracts the quotes map, keyed by composite quote id, from a compound update bundle, for use as
 * an RxJava mapping step.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.event.domain.internal.CompoundUpdateBundle
import com.meldalor.event.domain.model.QuoteData

import io.reactivex.functions.Function

internal object EventViewModelClosure12
    : Function<CompoundUpdateBundle, Map<CompositeQuoteID, QuoteData>> {
    override fun apply(it: CompoundUpdateBundle) = it.quotes
}
