/*
 * Converts free-spin transfer and usage status strings from JSON into enum constants through
 * jsonValue.
 */
package com.solrerix.domain.bonuses.model

enum class FreeSpinStatus(val jsonValue: String) {
    NOT_TRANSFERED(jsonValue = "notTransfered"),
    TRANSFERING(jsonValue = "transfering"),
    TRANSFERED(jsonValue = "transfered"),
    REJECTED(jsonValue = "rejected"),
    TRANSFER_ERROR(jsonValue = "transferError"),
    EXPIRED(jsonValue = "expired"),
    USED(jsonValue = "used");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first exact jsonValue match or
         * null; for example "used" gives USED, while "Used" gives null.
         */
        fun fromJsonValue(jsonValue: String): FreeSpinStatus? = values()
            .firstOrNull { it.jsonValue == jsonValue }
    }
}
