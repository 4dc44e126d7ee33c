package com.dradadex.sdk;

/**
 * Represents a predicate (boolean-valued string function)
 */
interface StringPredicate {

    /**
     * Returns true if the value is acceptable.
     */
    boolean accepts(String value);
}
