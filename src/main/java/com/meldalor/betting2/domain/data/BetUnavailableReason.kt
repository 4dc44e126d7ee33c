/*
 * Works out why a bet cannot be placed from its coupon item bundles, or returns null when nothing
 * stops it.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItemBundle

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
            // if BetType == single - then take only one relevant couponItem into account
            val couponItemBundlesForBetType: List<CouponItemBundle> = if (betType is BetType.Single) {
                // For a single bet, only the first bundle whose compositeQuoteID equals
                // betType.couponItemId counts. If there is no match, the list is empty and the
                // result is null.
                couponItemBundles.firstOrNull { it.couponItem.compositeQuoteID == betType.couponItemId }
                    .let(::listOfNotNull)
            } else {
                couponItemBundles
            }

            // Checks run in priority order and the first match wins. For example, one finished
            // bundle plus one blocked bundle yields EventFinished, not IsBlocked.
            return when {
                couponItemBundlesForBetType.any { it.couponItemWhenDiffAccepted.isEventFinished } -> EventFinished
                couponItemBundlesForBetType.any { it.couponItemWhenDiffAccepted.isQuoteRemoved } -> QuoteRemoved
                couponItemBundlesForBetType.any { it.couponItemWhenDiffAccepted.isEventBlocked || it.couponItemWhenDiffAccepted.isQuoteBlocked } -> IsBlocked
                // This last check reads the bundle's diff, not couponItemWhenDiffAccepted, and
                // ranks lowest.
                couponItemBundlesForBetType.any { it.diff.shouldBeAcceptedManually } -> HasChangesToBeAcceptedManally
                else -> null
            }
        }
    }
}
