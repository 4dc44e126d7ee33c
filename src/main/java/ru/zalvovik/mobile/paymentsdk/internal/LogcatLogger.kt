/*
 * Forwards each log call to Android Logcat at the matching priority, passing the tag, the built
 * message and the optional throwable.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel

internal abstract class LogcatLogger: Logger2 {

    /**
     * Level changes are ignored, so every call is written and its message lambda always runs.
     */
    override fun setLevel(logLevel: LogLevel) {
        // nop
    }

    override fun logError(tag: String, e: Throwable?, log: () -> String) {
        Log.e(tag, log(), e)
    }

    override fun logWarning(tag: String, e: Throwable?, log: () -> String) {
        Log.w(tag, log(), e)
    }

    override fun logVerbose(tag: String, e: Throwable?, log: () -> String) {
        Log.v(tag, log(), e)
    }

    override fun logInfo(tag: String, e: Throwable?, log: () -> String) {
        Log.i(tag, log(), e)
    }

    override fun logDebug(tag: String, e: Throwable?, log: () -> String) {
        Log.d(tag, log(), e)
    }

}
