/*
 * Holds one coupon item bundle as the state of a single bet.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.coupon.api.domain.data.CouponItemBundle

data class SingleBetInfoState(
    val couponItemBundle: CouponItemBundle
)
