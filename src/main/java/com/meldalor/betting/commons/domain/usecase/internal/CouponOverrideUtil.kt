/*
 * Reconciles the bundles already on a coupon with an incoming coupon. Bundles the incoming coupon
 * no longer holds are dropped. Each remaining bundle takes its quote value, and any params the
 * incoming item supplies, and has its diff cleared. A null incoming coupon leaves the list as it
 * is.
 */
package com.meldalor.betting.commons.domain.usecase.internal

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.diff.CouponItemDiff

internal object CouponOverrideUtil {
    fun getOverriddenCouponItems(
        items: List<CouponItemBundle>,
        incomingCoupon: IncomingCoupon?
    ): List<CouponItemBundle> {
        if (incomingCoupon == null) return items

        // Incoming items are keyed by event and factor, and a bundle's event and quote ID are
        // looked up against these keys. On duplicate keys the last item wins.
        val resultCoupon = incomingCoupon.items
            .associateBy { CompoundQuoteID(it.eventId, it.factor) }

        return items.mapNotNull { bundle ->
            val caseQuoteId =
                CompoundQuoteID(bundle.couponItem.eventID, bundle.couponItem.quoteID)
            when {
                caseQuoteId !in resultCoupon -> null
                else -> {
                    // The new item starts from the diff-accepted item, not the displayed one. Both
                    // are then set to the same value, so no diff remains.
                    val incomingQuote = bundle.couponItemWhenDiffAccepted
                        .replace(resultCoupon[caseQuoteId] ?: error("Cannot find quote in result coupon"))
                    bundle.copy(
                        couponItem = incomingQuote,
                        couponItemWhenDiffAccepted = incomingQuote,
                        diff = CouponItemDiff.EMPTY
                    )
                }
            }
        }
    }

    private fun CouponItem.replace(bet: Coupon.CouponItem): CouponItem {
        return copy(
            quoteValue = bet.defaultValue,
            paramValue = bet.paramValue ?: paramValue,
            paramString = bet.paramString ?: paramString
        )
    }

    private data class CompoundQuoteID(val eventId: Int, val quoteID: Int)
}
