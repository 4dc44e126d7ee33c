package com.dradadex.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides functions that simplify working with the Android/Java APIs
 * and the JSON serializer.
 */
class SafeJson {

    /**
     * This functional interface represents an accessor for some value
     * the Android/Java API can throw exceptions from.
     *
     * @param <T> Return type of the value
     * @see SafeJson#putSafely(String, JSONObject, ValueSupplier)
     */
    interface ValueSupplier<T> {

        /**
         * Retrieves a value
         *
         * @return The value
         * @throws NullPointerException In case the resource does not exist
         * @throws SecurityException    In case there is insufficient permission
         */
        T get() throws NullPointerException, SecurityException;
    }

    /**
     * Safely tries to add a key/value to the JSON object.
     *
     * @param key   The key under which the value will be added in the object
     * @param owner The owner JSON object
     * @param value The retrieval function of the value
     * @param <T>   The type of the value
     */
    static <T> void putSafely(String key, JSONObject owner, ValueSupplier<T> value) {
        try {
            owner.put(key, value.get());
        } catch (NullPointerException | SecurityException | JSONException ignored) {
        }
    }
}
