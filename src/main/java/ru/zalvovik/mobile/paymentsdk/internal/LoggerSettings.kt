/*
 * Persists the logger level in private shared preferences as the enum name under one key. Reading
 * maps the name back and falls back to VERBOSE when nothing is stored or no level has that name.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel

internal class LoggerSettings(context: Context) {

    val preferences = context.getSharedPreferences("zalvovik_logger_settings", Context.MODE_PRIVATE)

    /**
     * The level the server asked for; everything is logged until it has answered.
     */
    val logLevel: LogLevel
        get() = preferences.getString(KEY_LOG_LEVEL, null)
            ?.let { name -> LogLevel.values().firstOrNull { it.name == name } }
            ?: LogLevel.VERBOSE

    fun setLogLevel(value: LogLevel) {
        // apply writes to disk asynchronously, but later reads of the same preferences see the new
        // value at once.
        preferences.edit().putString(KEY_LOG_LEVEL, value.name).apply()
    }

    private companion object {
        const val KEY_LOG_LEVEL = "log_level"
    }

}
