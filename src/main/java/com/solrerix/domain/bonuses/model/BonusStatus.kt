/*
 * Converts bonus status strings read from JSON into enum constants by matching each constant's
 * jsonValue.
 */
package com.solrerix.domain.bonuses.model

enum class BonusStatus(val jsonValue: String) {
    UNKNOWN(jsonValue = "unknown"),
    ACTIVE("active"),
    WINBACK_START("winbackStart"),
    WINBACK_FINISH("winbackFinish"),
    EXPIRED("expired"),
    WINBACK_TIMEOUTED("winbackTimeouted"),
    WINBACK_ACCOUNT_ZEROED("winbackAccountZeroed"),
    WINBACK_CANCELLED("winbackCancelled"),
    IN_ORDER_FOR_WINBACK("inOrderForWinback");

    companion object {
        /**
         * The match is exact and case-sensitive, and any unmatched string falls back to UNKNOWN
         * rather than null; for example "Active" gives UNKNOWN.
         */
        fun fromJsonValue(jsonValue: String): BonusStatus = values()
            .firstOrNull { it.jsonValue == jsonValue }
            ?: UNKNOWN
    }
}
