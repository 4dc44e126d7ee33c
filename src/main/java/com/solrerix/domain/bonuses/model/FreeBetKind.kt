/*
 * Converts free-bet kind strings from JSON into enum constants through jsonValue.
 */
package com.solrerix.domain.bonuses.model

enum class FreeBetKind(val jsonValue: String) {
    FREE_BET(jsonValue = "Freebet"),
    RISKFREE_BET(jsonValue = "RiskfreeBet");

    companion object {
        /**
         * Returns null rather than a default when no jsonValue matches exactly.
         */
        fun fromJsonValue(jsonValue: String): FreeBetKind? = values()
            .firstOrNull { it.jsonValue == jsonValue }
    }
}
