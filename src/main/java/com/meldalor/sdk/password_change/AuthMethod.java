/*
 * Maps each authorization method to the string used for it in JSON, and back again.
 */
package com.meldalor.sdk.password_change;

public enum AuthMethod {
    /**
     * Авторизация по телефону.
     */
    PHONE("phone"),
    /**
     * Авторизация по e-mail.
     */
    EMAIL("email");

    AuthMethod(final String jsonValue) {
        this.jsonValue = jsonValue;
    }

    final String jsonValue;

    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * Matches case-insensitively, so "EMAIL" returns EMAIL; an unknown or null value returns null
     * instead of throwing.
     */
    public static AuthMethod fromJsonValue(final String jsonValue) {
        for (AuthMethod method : values()) {
            if (method.getJsonValue().equalsIgnoreCase(jsonValue)) {
                return method;
            }
        }

        return null;
    }
}
