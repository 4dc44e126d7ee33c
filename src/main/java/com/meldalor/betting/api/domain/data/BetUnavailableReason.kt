/*
 * Derives the one reason a bet cannot be placed from its coupon item bundles, or null when nothing
 * blocks it. The checks run in a fixed order of priority, so only the first match is reported.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItemBundle

sealed class BetUnavailableReason {

    object EventFinished : BetUnavailableReason()

    object QuoteRemoved : BetUnavailableReason()

    object IsBlocked : BetUnavailableReason()

    object HasChangesToBeAcceptedManally : BetUnavailableReason()

    companion object {
        fun fromCouponItemBundles(
            couponItemBundles: List<CouponItemBundle>,
            betType: BetType
        ): BetUnavailableReason? {
            // A single bet only looks at the bundle of its own coupon item
            val bundlesToCheck = if (betType is BetType.Single) {
                // If no bundle matches the item id, the list is empty, every any() below is false
                // and the result is null.
                listOfNotNull(
                    couponItemBundles.find {
                        it.couponItem.compositeQuoteID == betType.couponItemId
                    }
                )
            } else {
                // For other bet types, one bad bundle is enough to block the whole bet.
                couponItemBundles
            }

            // The first true branch wins. A bundle that is both finished and blocked gives
            // EventFinished, and a removed quote outranks a manual-accept diff.
            return when {
                bundlesToCheck.any { it.couponItemWhenDiffAccepted.isEventFinished } -> EventFinished
                bundlesToCheck.any { it.couponItemWhenDiffAccepted.isQuoteRemoved } -> QuoteRemoved
                bundlesToCheck.any {
                    it.couponItemWhenDiffAccepted.isEventBlocked ||
                        it.couponItemWhenDiffAccepted.isQuoteBlocked
                } -> IsBlocked
                // Only this check reads diff. The ones above read couponItemWhenDiffAccepted.
                bundlesToCheck.any { it.diff.shouldBeAcceptedManually } -> HasChangesToBeAcceptedManally
                else -> null
            }
        }
    }
}
