/*
 * Maps each messenger to its JSON string, and any unknown or null input falls back to SKYPE.
 */
package com.meldalor.process.commons

enum class Messenger(val jsonValue: String) {
    SKYPE("skype"),
    WHATS_APP("whatsApp"),
    VIBER("viber");

    companion object {
        fun fromJsonValue(jsonValue: String?) =
            values().find { messenger -> messenger.jsonValue == jsonValue } ?: SKYPE
    }
}
