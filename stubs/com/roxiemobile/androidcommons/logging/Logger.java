// Stand-in for roxiemobile's androidcommons logging (com.roxiemobile.androidcommons.logging.Logger),
// which no registry serves; only the member that the Mir Pay SDK calls, written to android.util.Log.
package com.roxiemobile.androidcommons.logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs a throwable at warning level under the given tag. */
    public static void w(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }
}
