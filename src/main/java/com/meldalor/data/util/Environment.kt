/*
 * Holds three startup flags and stores them in a private SharedPreferences file through the nested
 * Accessor. get reads the log and first-run flags from storage. set writes all three keys in one
 * commit. update chains the two, so a caller can change one flag starting from the values that get
 * returns.
 */
package com.meldalor.data.util

import android.content.Context
import android.content.SharedPreferences

data class Environment(
    var shouldUseTestApi: Boolean,
    var shouldCollectHttpLogs: Boolean,
    var hasNeverRun: Boolean,
) {
    class Accessor(context: Context) : com.meldalor.data.Accessor<Environment> {
        private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        override fun set(data: Environment) {
            prefs.edit {
                putBoolean(PREF_TEST_API, data.shouldUseTestApi)
                putBoolean(PREF_COLLECT_HTTP_LOGS, data.shouldCollectHttpLogs)
                putBoolean(PREF_NEVER_RUN, data.hasNeverRun)
            }
        }

        override fun get(): Environment {
            // When nothing is stored, log collection reads as false and hasNeverRun reads as true,
            // so a fresh install reads as a first run.
            return Environment(
                shouldUseTestApi = false,
                shouldCollectHttpLogs = prefs.getBoolean(PREF_COLLECT_HTTP_LOGS, false),
                hasNeverRun = prefs.getBoolean(PREF_NEVER_RUN, true),
            )
        }

        override fun update(block: (Environment) -> Environment) {
            set(block(get()))
        }

        // Applies the changes synchronously via commit()
        private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
            val editor = edit()
            editor.operation()
            editor.commit()
        }

        private companion object {
            const val PREFS = "environment"
            const val PREF_TEST_API = "test_api"
            const val PREF_COLLECT_HTTP_LOGS = "collect_http_logs"
            const val PREF_NEVER_RUN = "has_never_run"
        }
    }
}
