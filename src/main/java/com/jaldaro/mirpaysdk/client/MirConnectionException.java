package com.jaldaro.mirpaysdk.client;

/**
 * Thrown when a call cannot reach the remote Mir Pay service.
 */
public class MirConnectionException extends Exception {

    public MirConnectionException(String message) {
        super(message);
    }

    public MirConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
