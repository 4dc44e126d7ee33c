/*
 * Maps view names to JSON strings.
 */
package com.meldalor.inappmessaging.api.domain.data

enum class ViewName(private val jsonValue: String) {

    VIEW_NAME_DEFAULT("default"),
    VIEW_NAME_REWARDING("rewarding");

    companion object {
        /**
         * Exact, case-sensitive match: "rewarding" gives VIEW_NAME_REWARDING, and any other string
         * gives null.
         */
        fun fromJsonValue(value: String): ViewName? {
            values().forEach { icon ->
                if (icon.jsonValue == value) {
                    return icon
                }
            }
            return null
        }
    }

}
