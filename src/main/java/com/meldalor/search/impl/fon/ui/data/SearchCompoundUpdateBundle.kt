/*
 * Groups one batch of updates: quotes keyed by composite quote ID, and events and scores keyed by
 * Int; any map left out defaults to empty.
 */
package com.meldalor.search.impl.fon.ui.data

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.scorechange.ScoreInfo

class SearchCompoundUpdateBundle(
    val quotes: Map<CompositeQuoteID, LineQuoteData> = emptyMap(),
    val events: Map<Int, LineEventData> = emptyMap(),
    val scores: Map<Int, ScoreInfo> = emptyMap()
)
