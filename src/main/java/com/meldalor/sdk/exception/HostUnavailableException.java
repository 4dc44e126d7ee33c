/*
 * Unchecked exception with no message that records an internet-availability flag set by whoever
 * throws it.
 */
package com.meldalor.sdk.exception;

public class HostUnavailableException extends RuntimeException {
    private final boolean internetAvailable;

    public HostUnavailableException(boolean internetAvailable) {
        this.internetAvailable = internetAvailable;
    }

    public boolean isInternetAvailable() {
        return internetAvailable;
    }
}
