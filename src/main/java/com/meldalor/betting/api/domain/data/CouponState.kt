/*
 * Snapshot of the coupon, holding its item bundles and the composite quote ID of the selected
 * item, or null when none is selected.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.coupon.api.domain.data.CouponItemBundle

data class CouponState(
    val couponItemBundles: List<CouponItemBundle>,
    val selectedCouponItemCompositeQuoteID: CompositeQuoteID?
)
