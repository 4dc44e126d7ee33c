/*
 * Collects the event IDs of coupon items whose accepted-diff state marks the event or the quote as
 * blocked.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.CouponItemBundle
import io.reactivex.functions.Function

internal object CouponUCInteractionRemoveAllBlockedCouponItemsClosure : Function<List<CouponItemBundle>, List<Int>> {
    /**
     * Each matching bundle gives one ID, taken from couponItem; empty input gives an empty list.
     */
    override fun apply(couponItemBundles: List<CouponItemBundle>): List<Int> =
         couponItemBundles.filter { it.couponItemWhenDiffAccepted.isEventBlocked || it.couponItemWhenDiffAccepted.isQuoteBlocked }
             .map { it.couponItem.eventID }

}
