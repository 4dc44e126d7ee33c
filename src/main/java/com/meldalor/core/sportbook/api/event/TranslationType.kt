/*
 * Maps translation kinds to their JSON strings; fromJsonValue matches exactly and returns null for
 * any unmatched string.
 */
package com.meldalor.core.sportbook.api.event

enum class TranslationType(
    val jsonValue: String
) {
    VIDEO("video"),
    MATCH_CENTER("matchCenter"),
    AUDIO("audio");

    companion object {

        fun fromJsonValue(jsonValue: String): TranslationType? {
            return values().find { it.jsonValue == jsonValue }
        }
    }
}
