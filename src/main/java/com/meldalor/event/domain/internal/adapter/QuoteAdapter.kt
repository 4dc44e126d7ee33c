/*
 * Lets shared bet placement logic read QuoteData through IQuoteAdapter. Every method returns a
 * single quote field unchanged.
 */
package com.meldalor.event.domain.internal.adapter

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.event.domain.model.QuoteData

class QuoteAdapter : IQuoteAdapter<QuoteData> {

    override fun getQuoteID(quote: QuoteData) = quote.quoteId

    /**
     * Both name getters read the quote's cart parameterised name fields.
     */
    override fun getEventName(quote: QuoteData) = quote.cartEventNameParameterised

    override fun getEventId(quote: QuoteData) = quote.eventId

    override fun getQuoteName(quote: QuoteData) = quote.cartQuoteNameParameterised

    override fun getQuoteValue(quote: QuoteData) = quote.value

    /**
     * The numeric and string params come from two separate fields, paramValue and param.
     */
    override fun getParamValue(quote: QuoteData) = quote.paramValue

    override fun getParamString(quote: QuoteData) = quote.param

    override fun hasFlexParam(quote: QuoteData) = quote.isFlexParam

    override fun isBlocked(quote: QuoteData) = quote.isBlocked

    override fun isRemoved(quote: QuoteData) = quote.isRemoved
}
