/*
 * Maps each deposit limit period to its JSON string; unlike the bet-sum kinds, it has no
 * single-bet entry.
 */
package com.meldalor.responsiblegaming.commons.network.dto

enum class DepositLimitKind(val jsonValue: String) {

    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly");

    companion object {

        fun fromJsonValue(jsonValue: String): DepositLimitKind? {
            return values().find { it.jsonValue.equals(jsonValue, ignoreCase = true) }
        }

    }

}
