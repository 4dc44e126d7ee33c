/*
 * Wraps exactly one coupon item bundle as single-bet info state.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.coupon.domain.data.CouponItemBundle

data class SingleBetInfoState(
    val couponItemBundle: CouponItemBundle
)
