/*
 * Builds tagged loggers that all write through one shared CompositeLogger.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LoggerFactory(
    private val compositeLogger: CompositeLogger,
) {

    fun createLogger(tag: String): TaggedLogger = TaggedLogger(tag, compositeLogger)
}
