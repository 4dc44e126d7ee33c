/*
 * Turns a CouponBuilderData into a Coupon.Builder: each coupon item becomes one Coupon.CouponItem,
 * and a system selection is set only for SYSTEM coupons.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.CouponType

import io.reactivex.functions.Function

internal object BaseBettableViewModelBuildCouponClosure2 : Function<CouponBuilderData, Coupon.Builder> {
    override fun apply(data: CouponBuilderData): Coupon.Builder =
            Coupon.Builder().apply {
                items(data.items.map {
                    val score = it.score
                    // A present score pair is repacked as an androidx Pair, and a null score stays
                    // null; the two other slots are always null.
                    Coupon.CouponItem(it.eventId, it.quoteId, it.actualQuoteValue,
                            it.actualParamValue, null, it.event.lineType,
                            score?.let { (first, second) -> androidx.core.util.Pair(first, second) }, null)
                })

                // For any other coupon type, data.system is ignored.
                if (data.couponType == CouponType.SYSTEM)
                    system(data.system.selected)
            }
}
