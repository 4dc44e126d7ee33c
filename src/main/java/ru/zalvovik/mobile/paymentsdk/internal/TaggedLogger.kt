/*
 * Wraps a composite logger with a fixed tag, so callers give only an optional throwable and a
 * message lambda for each level.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class TaggedLogger(
    val tag: String,
    val compositeLogger: CompositeLogger
) {
    /**
     * log writes at verbose level; the lambda is passed on unevaluated.
     */
    fun log(t: Throwable? = null, log: () -> String) = compositeLogger.logVerbose(tag, t, log)
    fun logDebug(t: Throwable? = null, log: () -> String) = compositeLogger.logDebug(tag, t, log)
    fun logInfo(t: Throwable? = null, log: () -> String) = compositeLogger.logInfo(tag, t, log)
    fun logWarning(t: Throwable? = null, log: () -> String) = compositeLogger.logWarning(tag, t, log)
    fun logError(t: Throwable? = null, log: () -> String) = compositeLogger.logError(tag, t, log)
    fun logTrace(t: Throwable? = null, log: () -> String) = compositeLogger.logTrace(tag, t, log)
}
