/*
 * Maps update type strings from JSON to enum constants.
 */
package com.meldalor.appupdate.api.domain.data

enum class AppUpdateType(val jsonValue: String) {
    ACTUAL("actual"),
    OPTIONAL("optional"),
    MANDATORY("mandatory");

    companion object {
        /**
         * Matches by exact, case-sensitive jsonValue, so "Mandatory" gives null, as does null or
         * any unknown string.
         */
        fun fromJsonValue(jsonValue: String?): AppUpdateType? {
            return AppUpdateType.values().find { item -> item.jsonValue == jsonValue }
        }
    }
}
