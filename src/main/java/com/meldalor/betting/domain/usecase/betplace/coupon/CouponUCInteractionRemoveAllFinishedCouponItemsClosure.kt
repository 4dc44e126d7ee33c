/*
 * Collects the event IDs of coupon items whose accepted-diff state marks the event finished or the
 * quote removed.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.CouponItemBundle
import io.reactivex.functions.Function

internal object CouponUCInteractionRemoveAllFinishedCouponItemsClosure : Function<List<CouponItemBundle>, List<Int>> {
    /**
     * Each matching bundle contributes one ID from couponItem, so bundles sharing an event ID
     * repeat it.
     */
    override fun apply(couponItemBundles: List<CouponItemBundle>): List<Int> =
        couponItemBundles.filter { it.couponItemWhenDiffAccepted.isEventFinished || it.couponItemWhenDiffAccepted.isQuoteRemoved }
            .map { it.couponItem.eventID }

}
