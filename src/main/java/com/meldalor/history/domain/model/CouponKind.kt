/*
 * Converts raw coupon type strings into coupon kinds.
 */
package com.meldalor.history.domain.model

enum class CouponKind(private val value: String) {
    SINGLE("single"),
    EXPRESS("combo"),
    SYSTEM("system");

    companion object {
        private val map = values().associateBy(CouponKind::value)
        /**
         * Lookup uses the exact string, so "combo" yields EXPRESS, and an unknown value throws
         * IllegalArgumentException.
         */
        fun of(value: String) = map[value] ?: throw IllegalArgumentException("Unknown value: $value")
    }
}
