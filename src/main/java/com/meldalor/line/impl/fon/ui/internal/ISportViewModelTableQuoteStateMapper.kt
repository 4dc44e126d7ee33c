/*
 * Declares how one event's market headers and quotes become a LineTableQuoteState.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState

interface ISportViewModelTableQuoteStateMapper {

    /**
     * Both finished flags default to false, so callers pass them only for finished events.
     */
    fun mapQuoteState(
        marketHeaders: List<MarketHeader>,
        quotes: List<EventQuote>,
        hasSpecialMarkets: Boolean,
        hasAnyQuote: Boolean,
        isNotMatch: Boolean,
        allQuotesCount: Int,
        isQuotesCountWidgetNeeded: Boolean,
        isEventBlocked: Boolean,
        isEventFinished: Boolean = false,
        isEventFinishedByPenalty: Boolean = false
    ): LineTableQuoteState
}
