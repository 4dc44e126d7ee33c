/*
 * Maps each bet-sum limit period to the lowercase string used for it in JSON.
 */
package com.meldalor.responsiblegaming.commons.network.dto

enum class BetSumLimitKind(val jsonValue: String) {

    SINGLE("single"),
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly");

    companion object {

        /**
         * Matching ignores case, and any unmatched string gives null.
         */
        fun fromJsonValue(jsonValue: String): BetSumLimitKind? {
            return values().find { it.jsonValue.equals(jsonValue, ignoreCase = true) }
        }

    }

}
