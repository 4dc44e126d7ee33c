/*
 * Maps a JSON string to the login method whose jsonValue matches it exactly.
 */
package com.meldalor.core.session.api.domain.data.authprocess

/**
 * User authorization methods.
 */
enum class LoginMethod(val jsonValue: String) {
    ACCOUNT("account"), PHONE("phone"), EMAIL("email");

    companion object {
        fun fromJsonValue(jsonValue: String?): LoginMethod? {
            // Null, unmatched or differently cased input returns null.
            return values().firstOrNull { it.jsonValue == jsonValue }
        }
    }
}
