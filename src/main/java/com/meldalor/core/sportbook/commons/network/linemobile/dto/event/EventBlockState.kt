package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

enum class EventBlockState {
    BLOCKED,
    UNBLOCKED,
    PARTIAL;

    companion object {
        // any value other than "blocked" / "unblocked" is treated as partial
        fun fromJsonValue(jsonValue: String): EventBlockState {
            // Matching is exact and case-sensitive, so "Blocked" or an empty string also maps to
            // PARTIAL.
            return when (jsonValue) {
                "blocked" -> BLOCKED
                "unblocked" -> UNBLOCKED
                else -> PARTIAL
            }
        }
    }
}
