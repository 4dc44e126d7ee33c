/*
 * Maps each coupon state to its string value; lookups compare the whole string exactly, including
 * case.
 */
package com.meldalor.history.api.domain.model

enum class CouponState(val value: String) {
    REGISTERED("register"),
    UNREGISTERED("unregister"),
    WON("win"),
    LOST("lose"),
    CANCELLED("cancel"),
    RETURNED("return"),
    SOLD("sold");

    companion object {
        private val map: Map<String, CouponState> = values().associateBy(CouponState::value)
        /**
         * Throws on an unknown string, whereas fromValueOrNull returns null instead.
         */
        infix fun of(value: String) = map[value] ?: throw IllegalArgumentException("Unknown value: $value")
        fun fromValueOrNull(value: String): CouponState? = values().firstOrNull { it.value == value }
    }
}
