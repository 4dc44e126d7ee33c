/*
 * Two string keys, "cart" and "single_bet", for coupon repository callers.
 */
package com.meldalor.coupon.api

object CouponRepositoryConstants {
    const val CART = "cart"
    const val SINGLE_BET = "single_bet"
}
