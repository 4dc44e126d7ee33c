package com.meldalor.coupon.domain.db

/**
 * Column prefixes of the three embedded coupon items of [CouponItemEntity], as the generated
 * CouponDb_Impl and CouponDao_Impl name the columns.
 */
object CouponDbColumns {
    const val userAcceptedEvent = "userAcc_"
    const val lastAcceptedEvent = "lastAcc_"
    const val actualEvent = "actual_"
}
