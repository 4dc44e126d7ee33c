/*
 * Stores network logs in a SQLite table named "logging", running every database call on
 * loggerDispatcher. Each row holds the JSON-encoded log plus its timestamp and level severity in
 * separate columns, so deletes can filter in SQL. Inserts trim the table first, two delete methods
 * remove logs by timestamp or by level, and logs() decodes everything back in _id order. Each call
 * opens the database and closes it through use once the call completes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.ContentValues
import android.database.DatabaseUtils
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.NetworkLog

internal class LoggerLocalDataSource(
    val loggerDbHelper: LoggerDatabaseHelper,
    val json: Json,
    val loggerDispatcher: CoroutineDispatcher
) {

    suspend fun insertLog(log: NetworkLog): Result<Long> = withContext(loggerDispatcher) {
        runCatching {
            // The row count and the insert are separate statements on the same open database, and
            // use closes it afterwards.
            loggerDbHelper.writableDatabase.use { database ->
                val entriesCount = DatabaseUtils.queryNumEntries(database,
                                                                 "logging")
                // Drop the oldest entry once the table grows past its size limit
                if (entriesCount > 500L) {
                    // Only the single row with the smallest _id is removed. With 501 rows the
                    // count exceeds 500, one row goes, and the insert brings the table back to
                    // 501, so it never holds more than 501 rows.
                    database.delete("logging",
                                    "_id=(SELECT _id FROM logging " +
                                            "ORDER BY _id " +
                                            "LIMIT 1)",
                                    null)
                }

                // insertOrThrow raises on a SQL error, so that error reaches onFailure instead of
                // producing a -1 row id.
                database.insertOrThrow("logging",
                                       null,
                                       log.toContentValues())
            }
        }.onFailure {
            // Cancellation is rethrown unchanged so coroutine cancellation is not reported as a
            // database failure.
            if (it is CancellationException) {
                throw it
            }
            Log.e(LOG_TAG, "addLog: could not insert a new log", it)
            // Any other failure escapes as WrappedException, so a returned Result is only ever a
            // success holding the new row id.
            throw WrappedException(it)
        }
    }

    private fun NetworkLog.toContentValues() = ContentValues().apply {
        put("log", json.encodeToString(this@toContentValues))
        put("timestamp", this@toContentValues.timestamp)
        put("log_level", this@toContentValues.level.severity)
    }

    suspend fun deleteLogsTill(timestamp: Long): Result<Int> = withContext(loggerDispatcher) {
        runCatching {
            // Deletes rows whose timestamp is less than or equal to the argument, so a log at
            // exactly that timestamp is removed too.
            loggerDbHelper.writableDatabase.use { database ->
                database.delete("logging",
                                "timestamp <= ?",
                                arrayOf(timestamp.toString()))
            }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
            // Unlike insertLog, the error is only logged here, and the caller gets it back as a
            // failed Result.
            Log.e(LOG_TAG, "removeLogsTill: could not remove logs till $timestamp", it)
        }
    }

    /**
     * All stored logs, oldest first; a row that no longer decodes is skipped.
     */
    suspend fun logs(): List<NetworkLog> = withContext(loggerDispatcher) {
        loggerDbHelper.readableDatabase.use { database ->
            database.query("logging", arrayOf("log"), null, null, null, null, "_id").use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        // A row whose JSON no longer decodes gives null and is dropped, so one bad
                        // row does not fail the whole read.
                        runCatching { json.decodeFromString<NetworkLog>(cursor.getString(0)) }
                            .getOrNull()
                            ?.let(::add)
                    }
                }
            }
        }
    }

    /**
     * Removes the logs whose level is below [logLevel].
     */
    suspend fun deleteLogWithLowerPriority(logLevel: LogLevel): Result<Int> = withContext(loggerDispatcher) {
        runCatching {
            loggerDbHelper.writableDatabase.use { database ->
                database.delete("logging", "log_level < ?", arrayOf(logLevel.severity.toString()))
            }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
            Log.e(LOG_TAG, "deleteLogWithLowerPriority: could not remove logs below $logLevel", it)
        }
    }

    /**
     * A database failure, wrapped so that callers can tell it from their own errors.
     */
    class WrappedException(cause: Throwable) : RuntimeException(cause)

    private companion object {
        private const val LOG_TAG = "LoggerLocalDataSource"
    }
}
