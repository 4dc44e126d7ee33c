/*
 * Builds a coupon item on demand from a coupon item view object, taking its actual quote value and
 * actual parameter value, and leaving two slots null.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.model.Coupon

import java.util.concurrent.Callable

internal class LineDisciplinesPagerViewModelPlaceBetClosure2(private val couponItem: CouponItemVO) : Callable<Coupon.CouponItem> {

    override fun call(): Coupon.CouponItem {
        // The score is rebuilt as an androidx Pair from the nullable score's parts, so a null
        // score gives a Pair of two nulls rather than a null Pair.
        val couponItem = Coupon.CouponItem(
                couponItem.id,
                couponItem.quoteId,
                couponItem.actualQuoteValue,
                couponItem.actualParamValue, null,
                couponItem.event.lineType,
                androidx.core.util.Pair(couponItem.score?.first, couponItem.score?.second), null)

        return couponItem
    }
}
