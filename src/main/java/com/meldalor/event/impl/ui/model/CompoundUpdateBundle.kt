/*
 * Groups quotes keyed by composite quote ID, events keyed by integer ID, and the lists of quote
 * and event updates; every field defaults to empty.
 */
package com.meldalor.event.impl.ui.model

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.core.api.domain.CompositeQuoteID

class CompoundUpdateBundle(
    val quotes: Map<CompositeQuoteID, QuoteData> = mapOf(),
    val events: Map<Int, EventData> = mapOf(),
    val quotesUpdateInfo: List<QuoteUpdate<QuoteData>> = listOf(),
    val eventsUpdateInfo: List<EventData> = listOf()
)
