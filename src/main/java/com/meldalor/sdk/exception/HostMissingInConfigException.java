/*
 * Unchecked exception whose only content is the message passed on to RuntimeException.
 */
package com.meldalor.sdk.exception;

public class HostMissingInConfigException extends RuntimeException {
    public HostMissingInConfigException(String message) {
        super(message);
    }
}
