package com.meldalor.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small helpers shared by the sdk handles and models: null-safe equals/hash, argument checks,
 * sorting a map by its values, turning a request body into a map, and byte formatting.
 */
public final class GeneralUtils {

    private GeneralUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Compares two sort orders lexicographically, so "10" sorts before "9". An empty (or null) one
     * sorts after a set one, and two empty ones compare as 0.
     */
    public static int compareSortOrder(String a, String b) {
        boolean aEmpty = a == null || a.isEmpty();
        boolean bEmpty = b == null || b.isEmpty();
        if (aEmpty || bEmpty) {
            return aEmpty == bEmpty ? 0 : (aEmpty ? 1 : -1);
        }
        return a.compareTo(b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static <T> T requireNonNull(T obj, RuntimeException exception) {
        if (obj == null) {
            throw exception;
        }
        return obj;
    }

    /**
     * A new map with the same entries ordered by value (ascending; the values must be Comparable).
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, (first, second) -> first.getValue().compareTo(second.getValue()));
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * The object's JSON fields as a map (through Gson), for request bodies built as maps.
     */
    public static Map<String, Object> toMap(Object object) {
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(gson.toJson(object), new TypeToken<Map<String, Object>>() {}.getType());
        return map == null ? new LinkedHashMap<String, Object>() : map;
    }

    /**
     * UTF-8 bytes of the characters, without going through a String.
     */
    public static byte[] charsToBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        byte[] bytes = Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
        Arrays.fill(buffer.array(), (byte) 0);
        return bytes;
    }

    /**
     * E.g. 1536 gives "1.5 KB".
     */
    public static String bytesToHumanReadable(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        char unit = "KMGTPE".charAt(exp - 1);
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), unit);
    }
}
