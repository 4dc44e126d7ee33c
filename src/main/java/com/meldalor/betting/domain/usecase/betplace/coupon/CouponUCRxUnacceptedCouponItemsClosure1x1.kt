/*
 * Maps accepted coupon items to their lastAccepted coupon items for an RxJava map step, the same
 * transform as CouponUCRxItemStatesClosure.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.functions.Function

internal object CouponUCRxUnacceptedCouponItemsClosure1x1 :
    Function<List<AcceptedCouponItem>, List<CouponItem>> {

    override fun apply(acceptedCouponItems: List<AcceptedCouponItem>): List<CouponItem> {
        // The order and length of the input list are kept.
        return acceptedCouponItems.map { it.lastAccepted }
    }
}
