/*
 * Returns a new StringBuilder already holding prefix; a null prefix appends "null".
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
