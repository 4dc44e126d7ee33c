/*
 * Pairs a combo coupon item with its derived uncombined counterpart.
 */
package com.meldalor.betting.commons.domain.usecase.utils

import com.meldalor.coupon.api.domain.data.CouponItem

internal data class ComboCouponBundle(
        val comboCouponItem: CouponItem,
        val uncombinedCouponItem: CouponItem
)
