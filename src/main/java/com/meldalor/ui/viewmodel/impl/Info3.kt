/*
 * Adds a quote-change map to the Info2 pair, keyed by BoundQuote values built from an event id and
 * a quote id.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteChangeVO

internal data class Info3(
    val resource: Resource<List<LineEventVO>>,
    val expandedEventIds: Set<Int>,
    val quoteChanges: Map<LineEventsPagerViewModel.BoundQuote, QuoteChangeVO>
)
