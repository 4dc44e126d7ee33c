/*
 * Maps each accepted entry to its lastAccepted CouponItem, keeping order and count. No entry is
 * filtered out, so the output holds one item for each input entry.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object SingleBetUCRxUnacceptedCouponItemsClosure1x1 :
    Function<List<AcceptedCouponItem>, List<CouponItem>> {

    override fun apply(acceptedCouponItems: List<AcceptedCouponItem>) =
        acceptedCouponItems.map { it.lastAccepted }
}
