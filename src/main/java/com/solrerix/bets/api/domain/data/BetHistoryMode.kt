/*
 * Maps the bet mode string from JSON to an enum; fromJsonValue returns UNKNOWN for any exact-case
 * mismatch.
 */
package com.solrerix.bets.api.domain.data

enum class BetHistoryMode(val jsonValue: String) {
    UNKNOWN("Unknown"),
    COUPON("Coupon"),
    FREEBET("Freebet"),
    RISK_FREEBET("RiskfreeBet");

    companion object {
        fun fromJsonValue(jsonValue: String): BetHistoryMode {
            return entries.firstOrNull { it.jsonValue == jsonValue } ?: UNKNOWN
        }
    }
}
