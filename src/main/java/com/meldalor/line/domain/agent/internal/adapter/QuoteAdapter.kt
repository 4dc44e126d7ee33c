/*
 * Maps JsCustomFactor fields to the IQuoteAdapter contract. Ids, values and params come from the
 * factor's own fields, and the blocked state comes from the tablet line repository. Name and
 * flex-param queries return null.
 */
package com.meldalor.line.domain.agent.internal.adapter

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.sdk.tablet.line.response.JsCustomFactor

class QuoteAdapter(
    private val tabletLineRepository: ITabletLineRepository
) : IQuoteAdapter<JsCustomFactor> {

    /**
     * A factor without an id reports -1.
     */
    override fun getQuoteID(quote: JsCustomFactor): Int = quote.f ?: INVALID_INT_VALUE

    override fun getEventId(quote: JsCustomFactor): Int? = quote.e

    /**
     * A missing value defaults to 0.0, the same value isRemoved treats as removed.
     */
    override fun getQuoteValue(quote: JsCustomFactor): Double? = quote.v ?: DEFAULT_DOUBLE_VALUE

    override fun getParamValue(quote: JsCustomFactor): Int? = quote.p

    override fun getParamString(quote: JsCustomFactor): String? = quote.pt

    /**
     * Fetches the blocked factor ids for the quote's event, using -1 when the event is missing,
     * and checks whether this quote's id is among them.
     */
    override fun isBlocked(quote: JsCustomFactor): Boolean? = tabletLineRepository
        .getBlockedFactorIds(getEventId(quote) ?: INVALID_INT_VALUE)
        .contains(getQuoteID(quote))

    /**
     * Only an explicit 0.0 counts as removed; a null value does not.
     */
    override fun isRemoved(quote: JsCustomFactor): Boolean? = quote.v == 0.0

    override fun getEventName(quote: JsCustomFactor): String? = null

    override fun getQuoteName(quote: JsCustomFactor): String? = null

    override fun hasFlexParam(quote: JsCustomFactor): Boolean? = null

    internal companion object {

        private const val INVALID_INT_VALUE = -1

        private const val DEFAULT_DOUBLE_VALUE = 0.0
    }
}
