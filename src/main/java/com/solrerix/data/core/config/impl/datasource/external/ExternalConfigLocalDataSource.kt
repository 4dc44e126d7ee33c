/*
 * Keeps two JSON-serialized external configs in private SharedPreferences: a loaded one and a
 * manually defined one, plus a marker key that names whichever was saved last. Each save
 * serializes the config and then rewrites the marker. Each read runs on the io dispatcher,
 * deserializes into ExternalConfigDto and maps it to the domain model. getConfigFromRecentSource
 * follows the marker, so its result depends on which save ran most recently.
 */
package com.solrerix.data.core.config.impl.datasource.external

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solrerix.core.common.converter.IJSONConverter
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.data.core.config.impl.datasource.external.data.ExternalConfigDto
import com.solrerix.data.core.config.impl.datasource.external.mapper.ExternalConfigMapper
import com.solrerix.domain.core.config.model.ExternalConfig
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ExternalConfigLocalDataSource @Inject constructor(
    context: Context,
    private val externalConfigMapper: ExternalConfigMapper,
    private val dispatchers: IDispatchersProvider,
    private val jsonConverter: IJSONConverter,
) : IExternalConfigLocalDataSource {

    /**
     * One preferences file holds all three keys, so the marker and both configs are read from the
     * same store.
     */
    private val configPrefs: SharedPreferences = context.getSharedPreferences("config_prefs", Context.MODE_PRIVATE)

    override suspend fun saveManuallyDefinedConfig(config: ExternalConfig?) {
        withContext(dispatchers.io) {
            configPrefs.edit {
                // A null config deletes the manual entry, but the marker is still set to the
                // manual key afterwards, so getConfigFromRecentSource returns null until
                // saveConfig runs again.
                if (config == null) remove(KEY_MANUALLY_DEFINED_CONFIG)
                else putString(KEY_MANUALLY_DEFINED_CONFIG, jsonConverter.serialize(config))
            }
            // The config and the marker are written in two separate edit blocks, with the marker
            // written after the config it points to.
            storeConfigRecentSource(isActualConfig = false)
        }
    }

    // Remembers which stored config (loaded or manually defined) was written last
    private suspend fun storeConfigRecentSource(isActualConfig: Boolean) {
        withContext(dispatchers.io) {
            configPrefs.edit {
                putString(
                    KEY_LAST_LOADED_CONFIG,
                    if (isActualConfig) KEY_CONFIG else KEY_MANUALLY_DEFINED_CONFIG
                )
            }
        }
    }

    override suspend fun saveConfig(config: ExternalConfig) {
        withContext(dispatchers.io) {
            configPrefs.edit {
                putString(KEY_CONFIG, jsonConverter.serialize(config))
            }
            storeConfigRecentSource(isActualConfig = true)
        }
    }

    override suspend fun getManuallyDefinedConfig(isDebug: Boolean): ExternalConfig? {
        // Callers that are not in debug always get null, and preferences are not read at all.
        return if (isDebug.not()) {
            null
        } else {
            withContext(dispatchers.io) {
                // A missing value and a blank stored string are both treated as no config.
                configPrefs.getString(KEY_MANUALLY_DEFINED_CONFIG, null)
                    .takeIf { it.isNullOrBlank().not() }
                    ?.let { json ->
                        try {
                            externalConfigMapper.map(
                                jsonConverter.deserialize(
                                    ExternalConfigDto::class.java,
                                    json
                                )
                            )
                        } catch (exception: Exception) {
                            // A parse or mapping failure is logged and turned into null instead of
                            // being thrown to the caller.
                            Timber.e(exception)
                            null
                        }
                    }
            }
        }
    }

    override suspend fun getOriginalConfig(): ExternalConfig? {
        return withContext(dispatchers.io) {
            configPrefs.getString(KEY_CONFIG, null)
                .takeIf { it.isNullOrBlank().not() }
                ?.let { json ->
                    try {
                        externalConfigMapper.map(
                            jsonConverter.deserialize(
                                ExternalConfigDto::class.java,
                                json
                            )
                        )
                    } catch (exception: Exception) {
                        Timber.e(exception)
                        null
                    }
                }
        }
    }

    override suspend fun getConfigFromRecentSource(): ExternalConfig? {
        return withContext(dispatchers.io) {
            // Before any save, the marker falls back to KEY_CONFIG. The stored marker value is
            // then used directly as the key to read.
            val lastSource = configPrefs.getString(KEY_LAST_LOADED_CONFIG, KEY_CONFIG)
            // This reader has no try/catch, so deserialize or mapping exceptions reach the caller.
            configPrefs.getString(lastSource, null)?.takeIf { it.isNullOrBlank().not() }?.let { json ->
                externalConfigMapper.map(jsonConverter.deserialize(
                    ExternalConfigDto::class.java,
                    json
                ))
            }
        }
    }

    private companion object {

        /**
         * These strings are also stored as marker values, so renaming one makes markers that were
         * already saved point at a key that no longer exists.
         */
        private const val KEY_MANUALLY_DEFINED_CONFIG = "manual_config"
        private const val KEY_CONFIG = "config"
        private const val KEY_LAST_LOADED_CONFIG = "last_loaded_config"
    }
}
