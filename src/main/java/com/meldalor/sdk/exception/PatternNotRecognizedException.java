/*
 * Unchecked exception that keeps the unmatched pattern both as its message and in a field read by
 * getPattern.
 */
package com.meldalor.sdk.exception;

public class PatternNotRecognizedException extends RuntimeException {
    private final String pattern;

    public PatternNotRecognizedException(String pattern) {
        super(pattern);
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
