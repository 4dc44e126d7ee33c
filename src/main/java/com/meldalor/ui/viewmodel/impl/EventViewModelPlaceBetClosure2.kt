/*
 * Builds a coupon item when called, from a coupon view item, using its actual quote value and
 * parameter rather than any earlier ones.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.model.Coupon

import java.util.concurrent.Callable

internal class EventViewModelPlaceBetClosure2(private val couponItem: CouponItemVO) : Callable<Coupon.CouponItem> {

    override fun call(): Coupon.CouponItem {
        // The score is rebuilt as an androidx Pair, and both parts are null when the item has no
        // score; two slots are left null.
        return Coupon.CouponItem(couponItem.id, couponItem.quoteId,
                couponItem.actualQuoteValue,
                couponItem.actualParamValue, null,
                couponItem.event.lineType,
                androidx.core.util.Pair<Int?, Int?>(couponItem.score?.first, couponItem.score?.second), null)
    }
}
