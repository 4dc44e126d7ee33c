package ru.zalvovik.mobile.paymentsdk.internal;

public final class MathUtils {

    /**
     * Returns the sum of the first two values multiplied by the third one.
     */
    public static int sumTimes(int first, int second, int multiplier) {
        // Overflow wraps silently: (1 + 2) * 4 = 12, but large inputs can go negative.
        return (first + second) * multiplier;
    }
}
