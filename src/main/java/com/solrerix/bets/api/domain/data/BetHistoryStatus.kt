/*
 * Maps the JSON bet status string to an enum.
 */
package com.solrerix.bets.api.domain.data

enum class BetHistoryStatus(val jsonValue: String) {
    REGISTERED("Registered"),
    WIN("Win"),
    LOSE("Lose"),
    RETURN("Return"),
    SOLD("Sold"),
    ANNULED("Annuled");

    companion object {
        fun fromJsonValue(jsonValue: String): BetHistoryStatus {
            // Unmatched or differently cased values fall back to REGISTERED rather than failing.
            return entries.firstOrNull { it.jsonValue == jsonValue } ?: REGISTERED
        }
    }
}
