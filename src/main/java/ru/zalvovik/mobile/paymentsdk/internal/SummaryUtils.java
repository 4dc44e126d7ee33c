/*
 * Appends the summary's string form and a separator to the builder, which changes it, and returns
 * all of its text. A null summary appends "null", so "x" with a null summary and ';' gives
 * "xnull;".
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary;

public final class SummaryUtils {
    public static String appendSummary(StringBuilder builder, PaymentSummary summary, char separator) {
        builder.append(summary);
        builder.append(separator);
        return builder.toString();
    }
}
