package com.meldalor.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson-based serialization with a fallback value: deserialize returns defaultValue when the text
 * is null, empty or not valid JSON for the type.
 */
public final class JsonSerializer {

    private static final Gson GSON = new GsonBuilder().create();

    private JsonSerializer() {
    }

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T deserialize(Class<T> clazz, String json, T defaultValue) {
        return deserialize((Type) clazz, json, defaultValue);
    }

    public static <T> T deserialize(Type type, String json, T defaultValue) {
        if (json == null || json.isEmpty()) {
            return defaultValue;
        }
        try {
            T value = GSON.fromJson(json, type);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
