package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel

/**
 * Passes each log line to every logger, but only when its level is at or above the level kept in
 * [settings]; trace lines count as verbose.
 */
internal class CompositeLogger(
    private val loggers: List<Logger2>,
    private val settings: LoggerSettings,
) : Logger2 {

    override fun setLevel(level: LogLevel) {
        settings.setLogLevel(level)
        loggers.forEach { it.setLevel(level) }
    }

    private inline fun forEnabled(level: LogLevel, block: (Logger2) -> Unit) {
        if (level.severity >= settings.logLevel.severity) loggers.forEach(block)
    }

    override fun logTrace(tag: String, t: Throwable?, lazyMessage: () -> String) =
        forEnabled(LogLevel.VERBOSE) { it.logTrace(tag, t, lazyMessage) }

    override fun logVerbose(tag: String, t: Throwable?, lazyMessage: () -> String) =
        forEnabled(LogLevel.VERBOSE) { it.logVerbose(tag, t, lazyMessage) }

    override fun logDebug(tag: String, t: Throwable?, lazyMessage: () -> String) =
        forEnabled(LogLevel.DEBUG) { it.logDebug(tag, t, lazyMessage) }

    override fun logInfo(tag: String, t: Throwable?, lazyMessage: () -> String) =
        forEnabled(LogLevel.INFO) { it.logInfo(tag, t, lazyMessage) }

    override fun logWarning(tag: String, t: Throwable?, lazyMessage: () -> String) =
        forEnabled(LogLevel.WARNING) { it.logWarning(tag, t, lazyMessage) }

    override fun logError(tag: String, t: Throwable?, lazyMessage: () -> String) =
        forEnabled(LogLevel.ERROR) { it.logError(tag, t, lazyMessage) }
}
