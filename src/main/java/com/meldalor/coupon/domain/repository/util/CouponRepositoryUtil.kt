/*
 * Multiplies the quotes of accepted items whose event is still open and whose quote is not
 * removed.
 */
package com.meldalor.coupon.domain.repository.util

import com.meldalor.coupon.domain.db.CouponItemEntity

object CouponRepositoryUtil {

    fun computeAggregateQuoteValue(acceptedCouponItems: List<CouponItemEntity>): Double? {
        return acceptedCouponItems
            .asSequence()
            .map { it.actualCouponItem }
            .filter { !it.isEventFinished && !it.isQuoteRemoved }
            .fold(1.0) { quoteValue, couponItemEntity -> quoteValue * couponItemEntity.quoteValue }
            .takeIf { it > 1.0 }
    }

}
