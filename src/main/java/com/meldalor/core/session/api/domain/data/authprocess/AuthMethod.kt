/*
 * Maps authentication methods to JSON strings; lookup returns null for null or unmatched input.
 */
package com.meldalor.core.session.api.domain.data.authprocess

enum class AuthMethod(val jsonValue: String) {
    PHONE("phone"),
    EMAIL("email");

    companion object {
        fun fromJsonValue(jsonValue: String?): AuthMethod? = values().firstOrNull { it.jsonValue == jsonValue }
    }
}
