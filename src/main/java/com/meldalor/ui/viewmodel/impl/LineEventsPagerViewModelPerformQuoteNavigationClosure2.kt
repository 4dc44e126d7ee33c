/*
 * When call() runs, this Callable builds a Coupon.CouponItem from an event and a quote, copying
 * the event id, quote id, quote value, parameter value, line type and score.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import java.util.concurrent.Callable

internal class LineEventsPagerViewModelPerformQuoteNavigationClosure2(
    private val event: Event,
    private val quote: Quote
) : Callable<Coupon.CouponItem> {
    override fun call() : Coupon.CouponItem {
        // The fifth and final constructor arguments are passed as null because neither the event
        // nor the quote supplies them.
        val couponItem = Coupon.CouponItem(
            event.id,
            quote.id,
            quote.value,
            quote.paramValue, null,
            event.lineType,
            event.score, null)
        return couponItem
    }
}
