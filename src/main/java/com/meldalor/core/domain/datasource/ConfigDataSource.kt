/*
 * Stores one Config as JSON under the "config" key of a private shared-preferences file and reads
 * it back. Loading returns null when the read or the deserialization throws. The publicUrls,
 * fileName and key values are held only to satisfy the interface.
 */
package com.meldalor.core.domain.datasource

import android.content.Context

import com.meldalor.core.config.Config
import com.meldalor.core.util.JsonSerializer

import timber.log.Timber

class ConfigDataSource(context: Context,
                       override val publicUrls: List<String>,
                       override val fileName: String,
                       override val key: String
) : IConfigDataSource {

    private val configPrefs = context.getSharedPreferences("config_prefs", Context.MODE_PRIVATE)

    override fun loadConfig(): Config? {
        var config: Config? = null

        try {
            val configText = configPrefs.getString("config", null)
            config = JsonSerializer.deserialize(Config::class.java, configText, null)
        } catch (exception: Exception) {
            // The exception is logged and swallowed, so config keeps its null start value and
            // callers get null instead of an error.
            Timber.e(exception)
        }

        return config
    }

    override fun saveConfig(config: Config) {
        // apply() writes asynchronously, so the value may not be on disk yet when this returns.
        configPrefs.edit().putString("config", JsonSerializer.serialize(config)).apply()
    }
}
