/*
 * Unchecked error whose fixed message says no application context has been set.
 */
package com.dradadex.sdk.exc;

public class DradadexInitializationException extends RuntimeException {
    public DradadexInitializationException() {
        super("Application context has not been set! You should extend from ApplicationWrapper or call setApplicationContext()");
    }
}
