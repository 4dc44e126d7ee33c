/*
 * Groups one batch of updates: quotes keyed by composite quote id, scores and events keyed by
 * integer id, and a separate list of event updates.
 */
package com.meldalor.subscription.commons.ui.data

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.scorechange.ScoreInfo

/**
 * Every field defaults to an empty map or list, so a caller can pass only the parts that changed.
 */
class EventSubscriptionUpdateBundle(
    val quotes: Map<CompositeQuoteID, LineQuoteData> = emptyMap(),
    val scores: Map<Int, ScoreInfo> = emptyMap(),
    val events: Map<Int, LineEventData> = emptyMap(),
    val eventsUpdateInfo: List<LineEventData> = emptyList()
)
