/*
 * Checked exception for server failures, built from a message, a cause, or both.
 */
package com.dradadex.sdk.exc;

public class ServerError extends Exception {
    public ServerError(String message) {
        super(message);
    }

    public ServerError(String message, Throwable cause) {
        super(message, cause);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
