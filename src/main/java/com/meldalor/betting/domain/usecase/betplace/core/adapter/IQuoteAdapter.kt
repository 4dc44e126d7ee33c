/*
 * Reads coupon fields from a quote of any type Q.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

interface IQuoteAdapter<in Q> {

    /**
     * The only non-null getter here; every other value may be missing.
     */
    fun getQuoteID(quote: Q): Int

    fun getEventId(quote: Q): Int?

    fun getQuoteName(quote: Q): String?

    fun getQuoteValue(quote: Q): Double?

    fun getParamValue(quote: Q): Int?

    fun getParamString(quote: Q): String?

    fun getEventName(quote: Q): String?

    fun hasFlexParam(quote: Q): Boolean?

    fun isBlocked(quote: Q): Boolean?

    fun isRemoved(quote: Q): Boolean?
}
