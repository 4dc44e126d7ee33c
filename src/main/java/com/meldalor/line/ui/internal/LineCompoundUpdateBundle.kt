/*
 * Carries one compound update: quotes by composite id, events by Int key, and an event update
 * list, each empty by default.
 */
package com.meldalor.line.ui.internal

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData

internal class LineCompoundUpdateBundle(
    val quotes: Map<CompositeQuoteID, LineQuoteData> = emptyMap(),
    val events: Map<Int, LineEventData> = emptyMap(),
    val eventsUpdateInfo: List<LineEventData> = emptyList()
)
