/*
 * Turns the accepted coupon items into their lastAccepted coupon items, one for one, so three
 * accepted items give three coupon items.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object FastBetUCRxUnacceptedCouponItemsClosure1x1 : Function<List<AcceptedCouponItem>, List<CouponItem>> {
    override fun apply(acceptedCouponItems: List<AcceptedCouponItem>): List<CouponItem> =
        acceptedCouponItems.map { it.lastAccepted }
}
