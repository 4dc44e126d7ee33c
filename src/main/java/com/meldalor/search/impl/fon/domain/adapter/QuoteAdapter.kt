/*
 * Adapts LineQuoteData to the coupon module's IQuoteAdapter. Names, values, params and state flags
 * are read straight from the quote, while every combo query returns a fixed answer.
 */
package com.meldalor.search.impl.fon.domain.adapter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter

internal class QuoteAdapter : IQuoteAdapter<LineQuoteData> {
    override fun getQuoteID(quote: LineQuoteData) = quote.quoteId

    /**
     * Returns the parameterised cart name of the event, not a plain display name. getQuoteName
     * below follows the same rule.
     */
    override fun getEventName(quote: LineQuoteData) = quote.cartEventNameParameterised

    override fun getEventId(quote: LineQuoteData) = quote.eventId

    override fun getQuoteName(quote: LineQuoteData) = quote.cartQuoteNameParameterised

    override fun getQuoteValue(quote: LineQuoteData) = quote.value

    override fun getParamValue(quote: LineQuoteData) = quote.paramValue

    override fun getParamString(quote: LineQuoteData) = quote.param

    override fun getLowParamValue(quote: LineQuoteData) = quote.lowParamValue

    override fun getHighParamValue(quote: LineQuoteData) = quote.highParamValue

    override fun hasFlexParam(quote: LineQuoteData) = quote.isFlexParam

    override fun isBlocked(quote: LineQuoteData) = quote.isBlocked

    override fun isRemoved(quote: LineQuoteData) = quote.isRemoved

    override fun getEventKindID(quote: LineQuoteData) = quote.eventKindID

    /**
     * This method and the three after it treat every quote as a non-combo. They return no combo
     * parts, no variants, isCombo false and a null incompatibility answer.
     */
    override fun getComboParts(quote: LineQuoteData): ComboParts? = null

    override fun getComboVariants(quote: LineQuoteData) = null

    override fun isCombo(quote: LineQuoteData) = false

    override fun isIncompatible(quote: LineQuoteData) = null
}
