/*
 * Turns a list of accepted coupon items into the list of their lastAccepted items, for use as an
 * RxJava map step.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.functions.Function

internal object CouponUCRxItemStatesClosure :
    Function<List<AcceptedCouponItem>, List<CouponItem>> {

    override fun apply(couponItemPairs: List<AcceptedCouponItem>): List<CouponItem> {
        // Order and size are kept, and an empty list gives an empty list.
        return couponItemPairs.map { it.lastAccepted }
    }
}
