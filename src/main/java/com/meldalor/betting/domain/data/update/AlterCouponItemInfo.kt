/*
 * Applies the mapper to a coupon item only when the predicate accepts it, and returns every other
 * item unchanged.
 */
package com.meldalor.betting.domain.data.update

import com.meldalor.coupon.domain.data.CouponItem

class AlterCouponItemInfo(private val mapper: (CouponItem) -> CouponItem,
                   private val couponItemPredicate: (CouponItem) -> Boolean) {

    fun alterCouponItem(couponItem: CouponItem): CouponItem {
        // The predicate runs first, so the mapper is never called for a rejected item.
        return if (couponItemPredicate(couponItem)) {
            mapper(couponItem)
        } else {
            couponItem
        }
    }

}
