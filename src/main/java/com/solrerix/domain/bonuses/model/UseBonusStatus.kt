/*
 * Maps the two bonus-use states to their JSON strings; fromJsonValue returns null for null or
 * unmatched input.
 */
package com.solrerix.domain.bonuses.model

enum class UseBonusStatus(val jsonValue: String) {
    IN_PROGRESS("progressState"),
    SET_FOR_WINBACK("bonusSetForWinback");

    companion object {
        fun fromJsonValue(jsonValue: String?) = values().find { it.jsonValue == jsonValue }
    }
}
