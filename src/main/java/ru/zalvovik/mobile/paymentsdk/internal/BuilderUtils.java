/*
 * Appends a boolean's text and a separator to the given builder, then returns all of its text, for
 * example "a=" with true and ',' gives "a=true,".
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class BuilderUtils {
    public static String appendAndBuild(StringBuilder builder, boolean value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }
}
