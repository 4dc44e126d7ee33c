package com.meldalor.core.util;

/**
 * Null-safe string checks, usable without the Android framework.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** True for null or a zero-length string. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True when both are null, or both hold the same characters. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a instanceof String && b instanceof String) return a.equals(b);
        if (a.length() != b.length()) return false;
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
    }
}
