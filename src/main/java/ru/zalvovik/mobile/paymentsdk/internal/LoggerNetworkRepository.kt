/*
 * Wraps a local log store and a remote log API for network logs. Local reads, inserts and deletes
 * catch failures and print them to Logcat, so these calls do not throw to callers. Coroutine
 * cancellation is still rethrown so that the calling scope can stop. Reads and priority-based
 * deletion switch to the data source's logger dispatcher, while sending goes straight to the API
 * and lets its errors through.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log
import kotlinx.coroutines.withContext
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.NetworkLog
import java.util.concurrent.CancellationException

internal class LoggerNetworkRepository(
    private val loggerNetworkApi: LogApi,
    private val loggerLocalDataSource: LoggerLocalDataSource,
) {
    // Cancellation is propagated, any other failure is only logged
    suspend fun addLog(log: NetworkLog) {
        runCatching {
            loggerLocalDataSource.insertLog(log = log)
        }.onFailure {
            // runCatching also catches CancellationException, so it has to be rethrown by hand to
            // keep cancellation working.
            if (it is CancellationException) throw it
            Log.e(TAG, "addLog: failed to add log", it)
        }
    }

    suspend fun getLogs(): List<NetworkLog> {
        // On any failure other than cancellation, the caller gets an empty list instead of an
        // exception.
        return runCatching {
            withContext(loggerLocalDataSource.loggerDispatcher) { loggerLocalDataSource.logs() }
        }.onFailure {
            if (it is CancellationException) throw it
            Log.e(TAG, "addLog: failed to add log", it)
        }.getOrElse { emptyList() }
    }

    /**
     * Sends the logs to the server; a failure reaches the caller, which decides about retrying.
     */
    suspend fun sendLogs(logs: List<NetworkLog>) = loggerNetworkApi.sendLogs(logs)

    suspend fun clearLogsOlderThan(time: Long) {
        runCatching {
            // Runs on the caller's context without switching dispatchers, like insertLog and
            // unlike getLogs.
            loggerLocalDataSource.deleteLogsTill(timestamp = time)
        }.onFailure {
            if (it is CancellationException) throw it
            Log.e(TAG, "addLog: failed to add log", it)
        }
    }

    suspend fun removeLogsWithLowerPriority(level: LogLevel) {
        runCatching {
            withContext(loggerLocalDataSource.loggerDispatcher) {
                loggerLocalDataSource.deleteLogWithLowerPriority(logLevel = level)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            Log.e(TAG, "removeLogsWithLowerPriority: failed to remove logs", it)
        }
    }

    companion object {
        private const val TAG = "LoggerNetworkRepository"
    }
}
