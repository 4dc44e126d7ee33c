/*
 * Supplies the app config by fetching it from the network, persisting it in private shared
 * preferences, and in debug builds letting a manually saved config override the fetched one.
 * loadConfig chooses the source, records which preference key it came from, and caches the result
 * in memory. The config getter uses that cache, or else reads the recorded key back from
 * preferences. A failed fetch falls back to the last persisted network config.
 */
package com.meldalor.core.config.impl.fon.domain

import android.content.Context

import com.solrerix.core.common.ext.fromJsonOrNull
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.config.api.network.dto.ConfigDTO
import com.meldalor.core.config.impl.fon.network.DirectConfigDataSource
import com.google.gson.Gson

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.OkHttpClient

import timber.log.Timber

internal class ConfigController @Inject constructor(
    context: Context,
    private val httpClientBuilder: OkHttpClient.Builder,
    private val appMetaInfo: IAppMetaInfo,
    private val gson: Gson,
    private val schedulerProvider: ISchedulerProvider
) : IConfigController {

    private val configPrefs = context.getSharedPreferences("config_prefs", Context.MODE_PRIVATE)
    private var _config: ConfigDTO? = null

    companion object {
        private const val KEY_MANUALLY_DEFINED_CONFIG = "manual_config"
        private const val KEY_CONFIG = "config"
        private const val KEY_LAST_LOADED_CONFIG = "last_loaded_config"
    }

    override val config: ConfigDTO
        get() {
        // Throws IllegalArgumentException when nothing is cached and preferences hold no readable
        // config under the recorded source key, for example on first launch before any loadConfig
        // has succeeded.
        return requireNotNull(_config ?: loadConfigFromRecentSource()?.also { _config = it })
    }

    override fun loadConfig(disallowManualOverride: Boolean): Single<ConfigDTO> {
        return (if (appMetaInfo.isDebug && !disallowManualOverride) {
            // The override wins only when one is stored and parses; otherwise the network config
            // is fetched and the source marker is set to the fetched key.
            loadManuallyDefinedConfigFromMemory()?.toSingle()?.doAfterSuccess { storeConfigSource(false) }
                ?: prepareActual().doAfterSuccess { storeConfigSource(true) }
        } else {
            prepareActual().doAfterSuccess { storeConfigSource(true) }
        }).map {
            _config = it
            it
        }
    }

    override fun saveManuallyDefinedConfig(config: ConfigDTO?) {
        val editor = configPrefs.edit()
        if (config == null) {
            editor.remove(KEY_MANUALLY_DEFINED_CONFIG)
        } else {
            editor.putString(KEY_MANUALLY_DEFINED_CONFIG, gson.toJson(config))
        }
        editor.apply()
    }

    private fun loadActualConfigFromMemory(): ConfigDTO? {
        val json = configPrefs.getString(KEY_CONFIG, null) ?: return null
        return try {
            gson.fromJson(json, ConfigDTO::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun loadManuallyDefinedConfigFromMemory(): ConfigDTO? {
        // Release builds always get null here, whatever is stored.
        return if (!appMetaInfo.isDebug) null
        else configPrefs.getString(KEY_MANUALLY_DEFINED_CONFIG, null)?.let {
            gson.fromJsonOrNull<ConfigDTO>(it, ConfigDTO::class.java)
        }
    }

    private fun storeConfigSource(isActualConfig: Boolean) {
        // The marker is the preference key itself, so loadConfigFromRecentSource can read the
        // config directly from whichever key it names.
        configPrefs.edit().putString(KEY_LAST_LOADED_CONFIG, if (isActualConfig) KEY_CONFIG else KEY_MANUALLY_DEFINED_CONFIG).apply()
    }

    private fun loadConfigFromRecentSource(): ConfigDTO? {
        // Defaults to the fetched-config key when no source has been recorded yet.
        val recentSource = configPrefs.getString(KEY_LAST_LOADED_CONFIG, KEY_CONFIG)
        return configPrefs.getString(recentSource, null)?.let {
            gson.fromJsonOrNull<ConfigDTO>(it, ConfigDTO::class.java)
        }
    }

    private fun prepareActual(): Single<ConfigDTO> =
        DirectConfigDataSource(httpClientBuilder, appMetaInfo, gson)
            .requestConfig()
            .subscribeOn(schedulerProvider.ioScheduler)
            .doAfterSuccess {
                // Persisted only after a successful fetch, so it becomes the fallback for later
                // failed fetches.
                configPrefs
                    .edit()
                    .putString(KEY_CONFIG, gson.toJson(it))
                    .apply()
                Timber.d(it.toString())
            }
            .onErrorResumeNext { throwable ->
                Single.create { emitter ->
                    val memoryConfig = loadActualConfigFromMemory()
                    // With a stored copy the network error is only logged and the stored config is
                    // emitted; without one the subscriber receives the original error.
                    if (memoryConfig != null) {
                        Timber.e(throwable)
                        emitter.onSuccess(memoryConfig)
                    } else {
                        emitter.onError(throwable)
                    }
                }
            }
}
