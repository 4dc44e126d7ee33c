/*
 * Builds a coupon item when called, from an event and a chosen quote. It copies the event id,
 * quote id, quote value and parameter, line type and score, and leaves two slots null.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote

import java.util.concurrent.Callable

internal class EventViewModelPerformEventNavigationClosure2(private val event: Event, private val quote: Quote):Callable<Coupon.CouponItem>{

    override fun call(): Coupon.CouponItem {
        return Coupon.CouponItem(event.id, quote.id,
                quote.value, quote.paramValue, null,
                event.lineType, event.score, null)
    }
}
