/*
 * Holds coupon item bundles and the selected item's composite quote ID, which may be null.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.data.dto.CompositeQuoteID

data class CouponState(
    val couponItemBundles: List<CouponItemBundle>,
    val selectedCouponItemCompositeQuoteID: CompositeQuoteID?
)
