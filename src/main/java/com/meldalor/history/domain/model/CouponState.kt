/*
 * Converts raw coupon status strings into states, each paired with a string resource for its short
 * status label.
 */
package com.meldalor.history.domain.model

import com.meldalor.R

enum class CouponState(private val value: String, val shortDescriptionResId: Int) {
    REGISTERED("register", R.string.history_bet_status_registered),
    UNREGISTERED("unregister", R.string.history_bet_status_annulled),
    WON("win", R.string.history_bet_status_won),
    LOST("lose", R.string.history_bet_status_lost),
    CANCELLED("cancel", R.string.history_bet_status_cancelled),
    RETURNED("return", R.string.history_bet_status_returned),
    SOLD("sold", R.string.history_bet_status_sold);

    companion object {
        private val map = values().associateBy(CouponState::value)
        /**
         * Matching is exact, so "win" gives WON, while "won" or any other unrecognized status
         * throws IllegalArgumentException instead of returning null.
         */
        fun of(value: String) = map[value] ?: throw IllegalArgumentException("Unknown value: $value")
    }
}
