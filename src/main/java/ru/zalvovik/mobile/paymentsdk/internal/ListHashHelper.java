/*
 * Folds a list's hash into a running hash: (list.hashCode() + result) * prime. For example, 7, 3
 * and 31 give 310. Overflow wraps silently, and a null list throws.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.List;

public final class ListHashHelper {
    public static int combineHash(List list, int result, int prime) {
        return (list.hashCode() + result) * prime;
    }
}
