/*
 * Appends str and then symbol to the builder, and returns the builder's whole text.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class StringAppender {
    public static String appendWithChar(StringBuilder builder, String str, char symbol) {
        builder.append(str);
        builder.append(symbol);
        return builder.toString();
    }
}
