/*
 * Adapts an EventQuote to IQuoteAdapter by passing through its id, value, parameter and state
 * fields. Combo, naming and incompatibility queries return null, and isCombo is always false, so
 * each quote is treated as a single, non-combined outcome.
 */
package com.meldalor.line.commons.ui.adapter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter

class LineQuoteAdapter : IQuoteAdapter<EventQuote> {
    override fun getQuoteID(quote: EventQuote) = quote.quoteID

    override fun getComboParts(quote: EventQuote): ComboParts? = null

    override fun getComboVariants(quote: EventQuote): Map<String, Set<Int>>? = null

    override fun getQuoteName(quote: EventQuote): String? = null

    override fun getEventName(quote: EventQuote): String? = null

    override fun isIncompatible(quote: EventQuote): Boolean? = null

    override fun isCombo(quote: EventQuote) = false

    /**
     * Prefers the sub-event id and falls back to the main eventID only when subEventID is null.
     */
    override fun getEventId(quote: EventQuote) = quote.subEventID ?: quote.eventID

    override fun getQuoteValue(quote: EventQuote) = quote.value

    override fun getParamValue(quote: EventQuote) = quote.paramValue

    override fun getLowParamValue(quote: EventQuote) = quote.lowParamValue

    override fun getHighParamValue(quote: EventQuote) = quote.highParamValue

    override fun getParamString(quote: EventQuote) = quote.paramText

    override fun hasFlexParam(quote: EventQuote) = quote.hasFlexParam

    override fun isBlocked(quote: EventQuote) = quote.isBlocked

    override fun isRemoved(quote: EventQuote) = quote.isRemoved

    override fun getEventKindID(quote: EventQuote) = quote.eventKindID
}
