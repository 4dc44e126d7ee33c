/*
 * Turns accepted coupon items into plain coupon items by taking each one's lastAccepted version,
 * keeping order and count.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object CouponUCRxAllCouponItemsClosure : Function<List<AcceptedCouponItem>, List<CouponItem>> {
    override fun apply(acceptedCouponItems: List<AcceptedCouponItem>): List<CouponItem> =
        acceptedCouponItems.map { it.lastAccepted }
}
