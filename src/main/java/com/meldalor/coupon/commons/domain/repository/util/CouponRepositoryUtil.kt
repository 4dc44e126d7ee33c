package com.meldalor.coupon.commons.domain.repository.util

import com.meldalor.coupon.commons.domain.db.CouponItemEntity

object CouponRepositoryUtil {
    /**
     * Compute total coupon coefficient.
     *
     * 1. Returns `null` if the product is not greater than 1 (e.g. all coupon items coefficients are frozen).
     * 2. Computes product of coupon items coefficients if present (frozen coefficients are skipped).
     */
    fun computeAggregateQuoteValue(acceptedCouponItems: List<CouponItemEntity>): Double? {
        // Items whose event finished or whose quote was removed count as 1; an empty list or
        // all-skipped items leave the fold at its seed 1.0, e.g. 1.5 * 2.0 = 3.0.
        val aggregateQuoteValue = acceptedCouponItems
            .asSequence()
            .map { it.actualCouponItem }
            .filter { it.isEventFinished.not() }
            .filter { it.isQuoteRemoved.not() }
            .fold(1.0) { acc, couponItem -> acc * couponItem.quoteValue }

        return when {
            // A product of exactly 1.0 means nothing contributed, so it maps to null rather than a
            // coefficient.
            aggregateQuoteValue > 1 -> aggregateQuoteValue
            else -> null
        }
    }
}
