/*
 * Converts free-bet status strings from JSON into enum constants by matching jsonValue.
 */
package com.solrerix.domain.bonuses.model

enum class FreeBetStatus(val jsonValue: String) {
    ACTIVE(jsonValue = "active"),
    PROCESSING(jsonValue = "processing"),
    USED(jsonValue = "used"),
    EXPIRED(jsonValue = "expired");

    companion object {
        /**
         * The match is exact and case-sensitive, and an unknown string gives null, which callers
         * must handle.
         */
        fun fromJsonValue(jsonValue: String): FreeBetStatus? = values()
            .firstOrNull { it.jsonValue == jsonValue }
    }
}
