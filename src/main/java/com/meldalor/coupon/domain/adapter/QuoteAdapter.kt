/*
 * Adapts a slip Bet to the betting module's quote view, reading everything from the bet's factor.
 * Values turn null once the factor is removed, except the quote id, the event id (always null),
 * isRemoved and isBlocked.
 */
package com.meldalor.coupon.domain.adapter

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.sdk.slip_info.model.Bet

class QuoteAdapter: IQuoteAdapter<Bet> {
    /**
     * Always null; the event id is supplied through EventAdapter.
     */
    override fun getEventId(quote: Bet): Int?  = null

    override fun getQuoteID(quote: Bet): Int = quote.factor.id

    override fun getEventName(quote: Bet): String? {
        return evaluateUnlessRemoved(quote.factor) { it.couponFactorCaptionParametered }
    }

    override fun getQuoteName(quote: Bet): String? {
        return evaluateUnlessRemoved(quote.factor) { it.couponChoiceCaptionParametered }
    }

    override fun getQuoteValue(quote: Bet): Double? {
        return evaluateUnlessRemoved(quote.factor) { it.v }
    }

    override fun getParamValue(quote: Bet): Int? {
        return evaluateUnlessRemoved(quote.factor) { it.p }
    }

    override fun getParamString(quote: Bet): String? {
        return evaluateUnlessRemoved(quote.factor) { it.pt }
    }

    override fun hasFlexParam(quote: Bet): Boolean? {
        return evaluateUnlessRemoved(quote.factor) { it.isFlexParam }
    }

    override fun isBlocked(quote: Bet): Boolean {
        // A removed factor and a null blocked flag both read as not blocked, so this never returns
        // null.
        return evaluateUnlessRemoved(quote.factor) { it.isBlocked } ?: false
    }

    override fun isRemoved(quote: Bet): Boolean {
        return quote.factor.isRemoved
    }

    private fun <T> evaluateUnlessRemoved(
        quote: Bet.Factor,
        block: (Bet.Factor) -> T
    ): T? {
        return if (quote.isRemoved) null else block(quote)
    }
}
