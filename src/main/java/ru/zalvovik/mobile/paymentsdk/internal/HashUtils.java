/*
 * Returns (hashCode + seed) * multiplier, wrapping on int overflow; e.g. 3, 1, 31 gives 124.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class HashUtils {
    public static int hashCombine(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }
}
