/*
 * Maps the JSON URL kind, file or store, to an enum.
 */
package com.meldalor.appupdate.api.domain.data

enum class AppUpdateUrlType(val jsonValue: String) {
    FILE("file"),
    STORE("store");

    companion object {
        /**
         * Matches exact jsonValue; null or unmatched input yields null.
         */
        fun fromJsonValue(jsonValue: String?): AppUpdateUrlType? {
            return values().find { item -> item.jsonValue == jsonValue }
        }
    }
}
