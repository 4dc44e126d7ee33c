package com.meldalor.passwordchange.commons.domain.data

/**
 * Where the confirmation code is sent; [jsonValue] is the server's name for it.
 */
enum class AuthMethod(val jsonValue: String) {
    PHONE("phone"),
    EMAIL("email");

    companion object {
        fun fromJsonValue(jsonValue: String?): AuthMethod? =
            values().firstOrNull { it.jsonValue.equals(jsonValue, ignoreCase = true) }
    }
}
