/*
 * Loads every stored network log from the local database in ascending timestamp order, decoding
 * each stored JSON string into a NetworkLog. The database and cursor are closed when reading ends.
 * Rows that fail to decode are logged and skipped, so one bad entry does not abort the whole list.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.serialization.decodeFromString
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.NetworkLog

internal class LogReader(private val dataSource: LoggerLocalDataSource) {

    suspend fun read(): List<NetworkLog> = dataSource.loggerDbHelper.readableDatabase.use { db ->
        val query = db.query(
            "logging",
            arrayOf("log"),
            null,
            null,
            null,
            null,
            "timestamp"
        )

        query.use {
            ArrayList<NetworkLog>(it.count).apply {
                while (it.moveToNext()) {
                    kotlin.runCatching {
                        val log: String = it.getString(
                            0
                        )
                        val logObj = dataSource.json.decodeFromString<NetworkLog>(
                            log
                        )
                        this.add(logObj)
                    }.onFailure { e ->
                        if (e is CancellationException) throw e
                        Log.e("LoggerLocalDataSource", "failed to parse log", e)
                    }
                }
            }
        }
    }

}
