/*
 * Maps accepted entries to their lastAccepted CouponItem in order, giving the full current list of
 * coupon items. Empty input yields an empty list.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object SingleBetUCRxAllCouponItemsClosure :
    Function<List<AcceptedCouponItem>, List<CouponItem>> {

    override fun apply(acceptedCouponItems: List<AcceptedCouponItem>) =
        acceptedCouponItems.map { it.lastAccepted }
}
