/*
 * Maps JSON bet type strings to an enum; LOTTERY's JSON value is "NLoto".
 */
package com.solrerix.bets.api.domain.data

enum class BetType(val jsonValue: String) {
    SPORT("Sport"),
    NATIVE_CASINO("NativeCasino"),
    QUICK_GAME("QuickGame"),
    LOTTERY("NLoto"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Null or unmatched input yields UNKNOWN.
         */
        fun fromJsonValue(jsonValue: String?): BetType {
            return entries.firstOrNull { it.jsonValue == jsonValue } ?: UNKNOWN
        }
    }
}
