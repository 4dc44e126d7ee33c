/*
 * Groups the quote and event maps with their update lists into one value passed on as a unit.
 */
package com.meldalor.event.domain.internal

import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData

/**
 * Each field defaults to empty, so a bundle may carry only quotes, only events, or nothing.
 */
class CompoundUpdateBundle(val quotes: Map<CompositeQuoteID, QuoteData> = emptyMap(),
                           val events: Map<Int, EventData> = emptyMap(),
                           val quotesUpdateInfo: List<QuoteUpdate<QuoteData>> = emptyList(),
                           val eventsUpdateInfo: List<EventData> = emptyList())
