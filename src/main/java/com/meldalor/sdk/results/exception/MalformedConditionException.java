/*
 * Unchecked exception that reports a malformed condition and carries only a message.
 */
package com.meldalor.sdk.results.exception;

public class MalformedConditionException extends RuntimeException {

    public MalformedConditionException(String message) {
        super(message);
    }
}
