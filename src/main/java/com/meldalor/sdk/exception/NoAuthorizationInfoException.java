/*
 * Unchecked exception that can be thrown either with or without a message.
 */
package com.meldalor.sdk.exception;

public class NoAuthorizationInfoException extends RuntimeException {
    public NoAuthorizationInfoException() {
        super();
    }

    public NoAuthorizationInfoException(String message) {
        super(message);
    }
}
