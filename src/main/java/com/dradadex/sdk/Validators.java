package com.dradadex.sdk;

/**
 * Factory for {@link StringPredicate} instances.
 */
class Validators {

    /**
     * Returns predicate which always accepts value
     */
    public static StringPredicate anyValidator() {
        return value -> true;
    }

    /**
     * Returns predicate which accepts only "enabled" or "disabled"
     */
    public static StringPredicate toggleValidator() {
        // Matching is exact and case-sensitive. A null value throws NullPointerException.
        return value -> {
            return value.equals("enabled") || value.equals("disabled");
        };
    }

    /**
     * Returns predicate which validates non-negative double values stored as strings
     */
    public static StringPredicate doubleValidator() {
        return value -> isNonNegativeDouble(value);
    }

    /**
     * Returns predicate which validates positive integer values stored as strings
     */
    public static StringPredicate longValidator() {
        return value -> isPositiveLong(value);
    }

    /**
     * The value must also parse as an int, so positive values beyond Integer.MAX_VALUE are
     * rejected. Zero is rejected.
     */
    private static boolean isPositiveLong(String value) {
        return isNonNegativeInt(value)
                &&  Long.parseLong(value) > 0;
    }

    /**
     * "NaN" fails the >= 0 test, while "Infinity" passes.
     */
    private static boolean isNonNegativeDouble(String value) {
        try {
            return Double.parseDouble(value) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isNonNegativeInt(String value) {
        try {
            return Integer.parseInt(value) >= 0;
        } catch (Exception e) {
            return false;
        }
    }
}
