/*
 * Groups the optional main, total and hand quote groups for an event header with a blocked flag.
 */
package com.meldalor.event.ui.model

import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.vo.QuoteGroupState

class EventHeaderQuotesState(
    val mainQuotes: QuoteGroupState.SingleTitleQuoteGroup<QuoteVO>?,
    val totalQuotes: QuoteGroupState.SingleTitleQuoteGroup<QuoteVO>?,
    val handQuotes: QuoteGroupState.MultiTitleQuoteGroup<QuoteVO>?,
    val isBlocked: Boolean
)
