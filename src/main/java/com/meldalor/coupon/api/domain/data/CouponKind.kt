/*
 * Maps wire strings to coupon kinds; of throws IllegalArgumentException for an unknown string, and
 * EXPRESS is looked up by "combo".
 */
package com.meldalor.coupon.api.domain.data

enum class CouponKind(val value: String) {
    SINGLE("single"),
    EXPRESS("combo"),
    SYSTEM("system");

    companion object {
        private val map = values().associateBy(CouponKind::value)
        fun of(value: String): CouponKind = map[value] ?: throw IllegalArgumentException("Unknown value: $value")
    }
}
