/*
 * Debug logger that sends messages and exceptions to android.util.Log at debug level, but only
 * while enabled. A new instance starts disabled.
 */
package com.meldalor.sdk.config;

import android.util.Log;

public class Logger {

    /**
     * The tag used by the one-argument overloads, which delegate to the tagged versions.
     */
    private static String TAG_DEFAULT = "MeldalorSDK";
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(String message) {
        log(TAG_DEFAULT, message);
    }

    public void log(String customTAG, String message) {
        // The enabled check happens on every call, so toggling setEnabled takes effect on the very
        // next message.
        if (enabled) {
            Log.d(customTAG, message);
        }
    }

    public void logException(Throwable throwable) {
        logException(TAG_DEFAULT, throwable);
    }

    public void logException(String customTAG, Throwable throwable) {
        if (enabled) {
            // Passing the throwable lets Log print its stack trace under the fixed message
            // "Exception occurred".
            Log.d(customTAG, "Exception occurred", throwable);
        }
    }
}
