/*
 * When call() runs, this Callable rebuilds a Coupon.CouponItem from a CouponItemVO, taking its
 * actual quote value and actual parameter value along with the event's line type.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.model.Coupon
import java.util.concurrent.Callable

internal class LineEventsPagerViewModelPlaceBetClosure2(
    private val couponItem: CouponItemVO
) : Callable<Coupon.CouponItem> {
    override fun call() : Coupon.CouponItem {
        val item = Coupon.CouponItem(
            couponItem.id,
            couponItem.quoteId,
            couponItem.actualQuoteValue,
            couponItem.actualParamValue, null,
            couponItem.event.lineType,
            androidx.core.util.Pair(
                /* first = */ couponItem.score?.first,
                /* second = */ couponItem.score?.second
            ), null)
        return item
    }
}
