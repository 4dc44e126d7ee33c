/*
 * Maps top-feed cell DTOs to the betting layer's quote interface, one getter per quote field.
 */
package com.meldalor.top.domain.adapter

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.sdk.top.model.CellDTO

internal class QuoteAdapter : IQuoteAdapter<CellDTO> {
    override fun getQuoteID(quote: CellDTO) = quote.factorId

    /**
     * Prefers the parametered event name, falling back to the plain one when null; the quote name
     * below works the same way.
     */
    override fun getEventName(quote: CellDTO) = quote.cartEventNameParametered ?: quote.cartEventName

    override fun getEventId(quote: CellDTO) = quote.eventId

    override fun getQuoteName(quote: CellDTO) = quote.cartQuoteNameParametered ?: quote.cartQuoteName

    override fun getQuoteValue(quote: CellDTO) = quote.value

    override fun getParamValue(quote: CellDTO) = quote.paramValue

    override fun getParamString(quote: CellDTO) = quote.param

    override fun hasFlexParam(quote: CellDTO) = quote.isFlexParam()

    override fun isBlocked(quote: CellDTO) = quote.isBlocked()

    /**
     * A zero value counts as a removed quote.
     */
    override fun isRemoved(quote: CellDTO) = quote.value == 0.0
}
