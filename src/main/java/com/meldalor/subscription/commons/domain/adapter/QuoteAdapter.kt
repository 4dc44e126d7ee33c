/*
 * Exposes LineQuoteData through the IQuoteAdapter contract used by the coupon module. Plain quote
 * attributes map straight to properties. The combo-related methods report no combo data, and the
 * compatibility check stays null for every quote.
 */
package com.meldalor.subscription.commons.domain.adapter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter

/**
 * Adapts [LineQuoteData] to [IQuoteAdapter]
 */
internal class QuoteAdapter : IQuoteAdapter<LineQuoteData> {
    override fun getQuoteID(quote: LineQuoteData) = quote.quoteId
    /**
     * Event and quote names come from the quote's parameterised cart text rather than from the
     * event object.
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
     * Combo parts and variants are always null and isCombo is always false, so no line quote is
     * treated as a combo.
     */
    override fun getComboParts(quote: LineQuoteData): ComboParts? = null
    override fun getComboVariants(quote: LineQuoteData): Map<String, Set<Int>>? = null
    override fun isCombo(quote: LineQuoteData) = false
    /**
     * Returns null rather than true or false for every quote.
     */
    override fun isIncompatible(quote: LineQuoteData): Boolean? = null
}
