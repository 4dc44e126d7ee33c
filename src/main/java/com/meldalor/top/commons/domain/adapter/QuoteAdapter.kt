/*
 * Maps an EventQuote to the IQuoteAdapter view, copying the ID, value, parameter, flex, blocked
 * and removed fields straight from the quote. Incompatibility, event name, quote name and combo
 * data are not read from the quote: those methods return null and isCombo returns false, so every
 * quote is handled as a single non-combo selection.
 */
package com.meldalor.top.commons.domain.adapter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter

internal class QuoteAdapter : IQuoteAdapter<EventQuote> {
    override fun getQuoteID(quote: EventQuote): Int {
        return quote.quoteID
    }

    override fun getEventId(quote: EventQuote): Int? {
        // Prefers the sub-event ID and falls back to the event ID, so a quote placed on a
        // sub-event links to that sub-event rather than to its parent.
        return quote.subEventID ?: quote.eventID
    }

    override fun getQuoteValue(quote: EventQuote): Double? {
        return quote.value
    }

    override fun getParamValue(quote: EventQuote): Int? {
        return quote.paramValue
    }

    override fun getParamString(quote: EventQuote): String? {
        return quote.paramText
    }

    override fun getLowParamValue(quote: EventQuote): Int? {
        return quote.lowParamValue
    }

    override fun getHighParamValue(quote: EventQuote): Int? {
        return quote.highParamValue
    }

    override fun hasFlexParam(quote: EventQuote): Boolean? {
        return quote.hasFlexParam
    }

    override fun isBlocked(quote: EventQuote): Boolean? {
        return quote.isBlocked
    }

    override fun isRemoved(quote: EventQuote): Boolean? {
        return quote.isRemoved
    }

    override fun isIncompatible(quote: EventQuote): Boolean? {
        // The quote's compatibility is never reported; callers always receive null.
        return null
    }

    override fun getEventKindID(quote: EventQuote): String? {
        return quote.eventKindID
    }

    override fun getEventName(quote: EventQuote): String? {
        return null
    }

    override fun getQuoteName(quote: EventQuote): String? {
        return null
    }

    override fun isCombo(quote: EventQuote): Boolean {
        return false
    }

    override fun getComboParts(quote: EventQuote): ComboParts? {
        return null
    }

    override fun getComboVariants(quote: EventQuote): Map<String, Set<Int>>? {
        return null
    }
}
