/*
 * Holds the qualifier names that tell apart the two ICouponRepository bindings.
 */
package com.meldalor.coupon.data

object CouponRepositoryConstants {
    const val CART = "cart"
    const val SINGLE_BET = "single_bet"
}
