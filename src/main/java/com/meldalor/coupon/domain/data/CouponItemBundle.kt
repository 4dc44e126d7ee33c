/*
 * Joins a coupon item, its copy when the diff was accepted, and that diff.
 */
package com.meldalor.coupon.domain.data

import com.meldalor.coupon.domain.data.diff.CouponItemDiff

data class CouponItemBundle(
    val couponItem: CouponItem,
    val couponItemWhenDiffAccepted: CouponItem,
    val diff: CouponItemDiff
)
