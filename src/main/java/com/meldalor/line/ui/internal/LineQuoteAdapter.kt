/*
 * Presents line quote data through the bet-placement quote adapter interface, with every method
 * returning one quote property unchanged.
 */
package com.meldalor.line.ui.internal

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.line.domain.data.LineQuoteData

internal class LineQuoteAdapter : IQuoteAdapter<LineQuoteData> {
    override fun getQuoteID(quote: LineQuoteData) = quote.quoteId
    /**
     * The event name comes from the parameterised cart variant, not a plain name field.
     */
    override fun getEventName(quote: LineQuoteData): String? = quote.cartEventNameParameterised
    override fun getEventId(quote: LineQuoteData): Int? = quote.eventId
    /**
     * The quote name likewise uses the parameterised cart variant.
     */
    override fun getQuoteName(quote: LineQuoteData): String? = quote.cartQuoteNameParameterised
    override fun getQuoteValue(quote: LineQuoteData): Double? = quote.value
    override fun getParamValue(quote: LineQuoteData) = quote.paramValue
    override fun getParamString(quote: LineQuoteData) = quote.param
    override fun hasFlexParam(quote: LineQuoteData) = quote.isFlexParam
    /**
     * Nullable flags are passed through as they are, with no default applied.
     */
    override fun isBlocked(quote: LineQuoteData): Boolean? = quote.isBlocked
    override fun isRemoved(quote: LineQuoteData): Boolean? = quote.isRemoved
}
