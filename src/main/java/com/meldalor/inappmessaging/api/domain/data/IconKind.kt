/*
 * Maps icon kinds to their JSON string values.
 */
package com.meldalor.inappmessaging.api.domain.data

enum class IconKind(private val jsonValue: String) {

    WARNING("warning"),
    INFO("info"),
    PROMO("promo"),
    SUCCESS("success");

    companion object {
        /**
         * Scans entries in order with an exact, case-sensitive match, so "info" gives INFO but
         * "Info" or an unknown string gives null.
         */
        fun fromJsonValue(value: String): IconKind? {
            values().forEach { icon ->
                if (icon.jsonValue == value) {
                    return icon
                }
            }
            return null
        }
    }

}
