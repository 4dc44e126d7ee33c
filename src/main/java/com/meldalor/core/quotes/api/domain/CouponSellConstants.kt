/*
 * Groups three string constants, "all", "up" and "none", under CHANGE_ names.
 */
package com.meldalor.core.quotes.api.domain

object CouponSellConstants {
    const val CHANGE_ALL = "all"
    const val CHANGE_UP = "up"
    const val CHANGE_NONE = "none"
}
