/*
 * Deletes the logging table rows whose log_level is below the given level's severity.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel

internal class ClearLogsBelowLevel(
    private val databaseHelper: LoggerLocalDataSource,
    private val level: LogLevel,
) {

    /**
     * Returns the number of rows removed; use closes the database after the delete.
     */
    suspend operator fun invoke(): Int {
        return databaseHelper
            .loggerDbHelper
            .writableDatabase
            .use { writableDatabase ->
                writableDatabase.delete(
                    "logging",
                    "log_level < ?",
                    arrayOf(level.severity.toString())
                )
            }
    }
}
