package com.meldalor.betting.api.domain.data

import com.meldalor.coupon.api.domain.data.CouponItem

/**
 * Only those items which match [couponItemPredicate]
 * will be transformed.
 */
class AlterCouponItemInfo(
    private val mapper: (CouponItem) -> CouponItem,
    private val couponItemPredicate: (CouponItem) -> Boolean
) {
    /**
     * Items failing the predicate are returned unchanged as the same instance, never passed to the
     * mapper.
     */
    fun alterCouponItem(couponItem: CouponItem): CouponItem {
        return if (couponItemPredicate(couponItem)) mapper(couponItem)
        else couponItem
    }
}
