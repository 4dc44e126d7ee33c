/*
 * Stores three app environment flags in a MODE_PRIVATE SharedPreferences file and exposes them
 * through the Accessor contract. get builds an Environment from stored values, set writes every
 * flag in one synchronous commit, and update chains the two.
 */
package com.meldalor.core.commons.utils

import android.content.Context
import android.content.SharedPreferences

data class Environment(
    var shouldUseTestApi: Boolean,
    var hasNeverRun: Boolean,
    var shouldUseGeoBlockOnDebug: Boolean
) {

    class Accessor(context: Context) : com.meldalor.core.commons.data.Accessor<Environment> {

        @Deprecated("Используйте Accessor<T>")
        private companion object {
            private const val PREFS = "environment"
            private const val PREF_TEST_API = "test_api"
            private const val PREF_NEVER_RUN = "has_never_run"

            // Геоблок в отладочной сборке
            private const val SHOULD_USE_GEOBLOCK_ON_DEBUG = "SHOULD_USE_GEOBLOCK_ON_DEBUG"
        }

        private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /**
         * Missing keys use defaults, so on a fresh install hasNeverRun is true and the geoblock
         * flag is false. shouldUseTestApi is always returned as false, whatever set stored.
         */
        override fun get(): Environment {
            return Environment(
                shouldUseTestApi = false,
                hasNeverRun = prefs.getBoolean(PREF_NEVER_RUN, true),
                shouldUseGeoBlockOnDebug = prefs.getBoolean(SHOULD_USE_GEOBLOCK_ON_DEBUG, false)
            )
        }

        override fun set(data: Environment) {
            prefs.edit {
                putBoolean(PREF_TEST_API, data.shouldUseTestApi)
                putBoolean(PREF_NEVER_RUN, data.hasNeverRun)
                putBoolean(SHOULD_USE_GEOBLOCK_ON_DEBUG, data.shouldUseGeoBlockOnDebug)
            }
        }

        /**
         * The block sees what get() returns, so unless the block changes shouldUseTestApi, set
         * writes that flag back as false.
         */
        override fun update(block: (Environment) -> Environment) {
            set(block(get()))
        }

        // Writes synchronously with commit()
        private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
            val editor = edit()
            editor.operation()
            editor.commit()
        }
    }
}
