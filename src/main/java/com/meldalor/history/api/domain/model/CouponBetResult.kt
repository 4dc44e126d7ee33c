/*
 * Maps result strings to bet outcomes; of returns null for null or any unlisted string, and only
 * "sell" gives SOLD.
 */
package com.meldalor.history.api.domain.model

enum class CouponBetResult {
    WIN, LOSE, RETURN, CANCEL, NONE, SOLD;

    companion object {

        fun of(value: String?): CouponBetResult? =
            when (value) {
                "cancel" -> CANCEL
                "return" -> RETURN
                "win" -> WIN
                "lose" -> LOSE
                "none" -> NONE
                "sell" -> SOLD
                else -> null
            }
    }
}
