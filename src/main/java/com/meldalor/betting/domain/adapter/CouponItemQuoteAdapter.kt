/*
 * Lets the bet-placement core read a CouponItem as a quote by mapping each IQuoteAdapter getter to
 * the matching CouponItem field, with no conversion or defaulting.
 */
package com.meldalor.betting.domain.adapter

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem

class CouponItemQuoteAdapter : IQuoteAdapter<CouponItem> {

    override fun getQuoteID(quote: CouponItem): Int = quote.quoteID

    override fun getEventName(quote: CouponItem): String? = quote.eventName

    /**
     * Widens the event ID to Int?, although the event adapter's getEventId returns the same field
     * as a non-null Int.
     */
    override fun getEventId(quote: CouponItem): Int? = quote.eventID

    override fun getQuoteName(quote: CouponItem): String? = quote.quoteName

    override fun getQuoteValue(quote: CouponItem): Double? = quote.quoteValue

    override fun getParamValue(quote: CouponItem): Int? = quote.paramValue

    override fun getParamString(quote: CouponItem): String? = quote.paramString

    override fun hasFlexParam(quote: CouponItem): Boolean? = quote.hasFlexParam

    override fun isBlocked(quote: CouponItem): Boolean? = quote.isQuoteBlocked

    override fun isRemoved(quote: CouponItem): Boolean? =  quote.isQuoteRemoved

}
