/*
 * Forwards SDK log calls as structured records to a repository, and launches each write
 * asynchronously on a private IO coroutine scope. Every record is stamped with the latest session
 * id seen on MessageStateHolder.messages, the stored merchant name and device details. Trace calls
 * are dropped. setLevel asks the repository to purge stored records below the given level.
 * Failures inside launched writes go to the scope's exception handler and, under the supervisor
 * job, do not cancel later writes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.NetworkLog

/**
 * Internal logger, which logs to the backend.
 */
internal class NetworkLoggerDelegate(
    private val loggerNetworkRepository: LoggerNetworkRepository,
    private val merchantInfoRepository: MerchantInfoStorage,
    private val deviceDataProvider: DeviceDataProvider,
) : Logger2 {

    /**
     * The collector started in init writes this field while createLog reads it on IO threads, so
     * it is volatile. It stays null until the first message arrives, and records made before then
     * carry no payment id.
     */
    @Volatile
    private var sessionId: String? = null

    init {
        // The collector runs for as long as GlobalScope lives, so each new value replaces the
        // session id used by later records.
        MessageStateHolder.messages.onEach { sessionId = it }.launchIn(GlobalScope)
    }

    override fun setLevel(level: LogLevel) {
        Log.v("NetworkLoggerDelegate", "removing all logs lower than ${level.severity}")
        scope.launch {
            loggerNetworkRepository.removeLogsWithLowerPriority(level)
        }
    }

    override fun logError(tag: String, throwable: Throwable?, log: () -> String) {
        scope.launch {
            // The message lambda is evaluated inside the coroutine, so it runs on an IO thread,
            // not the caller's. Separate launches are not ordered against each other.
            loggerNetworkRepository.addLog(createLog(LogLevel.ERROR, tag, log(), throwable))
        }
    }

    override fun logVerbose(tag: String, throwable: Throwable?, log: () -> String) {
        scope.launch {
            loggerNetworkRepository.addLog(createLog(LogLevel.VERBOSE, tag, log(), throwable))
        }
    }

    override fun logTrace(tag: String, throwable: Throwable?, log: () -> String) {
        // Not forwarded to the repository.
    }

    override fun logDebug(tag: String, throwable: Throwable?, log: () -> String) {
        scope.launch {
            loggerNetworkRepository.addLog(createLog(LogLevel.DEBUG, tag, log(), throwable))
        }
    }

    override fun logInfo(tag: String, throwable: Throwable?, log: () -> String) {
        scope.launch {
            loggerNetworkRepository.addLog(createLog(LogLevel.INFO, tag, log(), throwable))
        }
    }

    override fun logWarning(tag: String, throwable: Throwable?, log: () -> String) {
        scope.launch {
            loggerNetworkRepository.addLog(createLog(LogLevel.WARNING, tag, log(), throwable))
        }
    }

    private fun createLog(
        level: LogLevel,
        tag: String,
        message: String,
        throwable: Throwable?
    ): NetworkLog {
        // A null throwable gives a null exception field. Otherwise the full printed stack trace,
        // causes included, becomes one string.
        val stackTrace = throwable?.let {
            val buffer = StringWriter()
            it.printStackTrace(PrintWriter(buffer))
            buffer.toString()
        }
        // If no merchantName is stored, the record carries the literal text "null" rather than a
        // null value.
        return NetworkLog(
            timestamp = System.currentTimeMillis(),
            sdkVersion = "0.13.0",
            platform = "android",
            paymentId = sessionId,
            merchant = merchantInfoRepository.preferences.getString("merchantName", null) ?: "null",
            level = level,
            source = tag,
            message = message,
            exception = stackTrace,
            device = deviceDataProvider.getDeviceModel(),
            osVersion = deviceDataProvider.getOsVersion()
        )
    }

    /**
     * SupervisorJob keeps one failing write from cancelling the scope. The handler built with the
     * CoroutineExceptionHandler key receives those failures and logs them.
     */
    private val scope = CoroutineScope(
        CoroutineName("NetworkLogger") +
                SupervisorJob() +
                Dispatchers.IO +
                NetworkLoggerExceptionHandler(CoroutineExceptionHandler)
    )
}
