/*
 * Mutates the builder in place. For builder "x", str "y" and symbol ';', it returns "xy;".
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class StringBuilderUtils {
    public static String appendWithChar(StringBuilder builder, String str, char symbol) {
        builder.append(str);
        builder.append(symbol);
        return builder.toString();
    }
}
