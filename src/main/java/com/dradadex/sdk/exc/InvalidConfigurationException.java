/*
 * Unchecked error for a rejected configuration entry; it keeps the key and value and builds its
 * message from them only when getMessage is called.
 */
package com.dradadex.sdk.exc;

import java.util.Locale;

public class InvalidConfigurationException extends RuntimeException {
    private final String value;
    private final String key;

    public InvalidConfigurationException(String key, String value) {
        this.value = value;
        this.key = key;
    }

    @Override
    public String getMessage() {
        // Locale.US keeps the text independent of the device locale; a null key or value prints as
        // "null".
        return String.format(Locale.US, "Tried to set invalid value '%s' for key '%s' ", value, key);
    }
}
