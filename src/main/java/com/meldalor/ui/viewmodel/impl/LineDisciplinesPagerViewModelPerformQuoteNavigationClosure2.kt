/*
 * Builds a coupon item on demand from an event and one of its quotes. It copies the ids, the quote
 * value and parameter, the line type and the score, and leaves two slots null.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote

import java.util.concurrent.Callable

internal class LineDisciplinesPagerViewModelPerformQuoteNavigationClosure2(private val event: Event, private val quote: Quote) : Callable<Coupon.CouponItem> {

    override fun call(): Coupon.CouponItem = Coupon.CouponItem(
            event.id,
            quote.id,
            quote.value,
            quote.paramValue, null,
            event.lineType,
            event.score, null)
}
