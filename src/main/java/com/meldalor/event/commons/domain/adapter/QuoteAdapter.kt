/*
 * Adapts QuoteData to IQuoteAdapter: identity, price, parameter and status values come straight
 * from the quote's fields, while every combo, naming and flex query returns a fixed null or false.
 */
package com.meldalor.event.commons.domain.adapter

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.core.api.domain.ComboParts
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter

class QuoteAdapter : IQuoteAdapter<QuoteData> {
    override fun getQuoteID(quote: QuoteData): Int = quote.quoteId

    override fun getEventId(quote: QuoteData): Int? = quote.eventId

    override fun getQuoteValue(quote: QuoteData): Double? = quote.value

    /**
     * The numeric and string forms of the parameter are read separately, and neither is converted
     * into the other.
     */
    override fun getParamValue(quote: QuoteData): Int? = quote.paramValue

    override fun getParamString(quote: QuoteData): String? = quote.param

    override fun getLowParamValue(quote: QuoteData): Int? = quote.lowParamValue

    override fun getHighParamValue(quote: QuoteData): Int? = quote.highParamValue

    override fun isBlocked(quote: QuoteData): Boolean? = quote.isBlocked

    override fun isRemoved(quote: QuoteData): Boolean? = quote.isRemoved

    override fun getEventKindID(quote: QuoteData): String? = quote.eventKindId

    /**
     * Combo parts and variants are never read from QuoteData; with isCombo below returning false,
     * every quote is reported as a single, non-combo selection.
     */
    override fun getComboParts(quote: QuoteData): ComboParts? = null

    override fun getComboVariants(quote: QuoteData): Map<String, Set<Int>>? = null

    override fun getEventName(quote: QuoteData): String? = null

    override fun getQuoteName(quote: QuoteData): String? = null

    override fun hasFlexParam(quote: QuoteData): Boolean? = null

    override fun isCombo(quote: QuoteData): Boolean = false

    override fun isIncompatible(quote: QuoteData): Boolean? = null

}
