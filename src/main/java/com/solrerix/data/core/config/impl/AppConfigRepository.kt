/*
 * Builds the app configuration from an internal config and an external config, which comes from
 * local storage or, failing that, from the remote source. getConfig reads the internal config
 * first because its debug flag, test-API flag and URL list steer the external lookup. The mapper
 * then combines both configs with the device info. A config fetched remotely is saved locally
 * before it is returned.
 */
package com.solrerix.data.core.config.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.core.config.api.IAppConfigRepository
import com.solrerix.data.core.config.impl.datasource.external.IExternalConfigLocalDataSource
import com.solrerix.data.core.config.impl.datasource.external.IExternalConfigRemoteDataSource
import com.solrerix.data.core.config.impl.datasource.internal.IInternalConfigDataSource
import com.solrerix.data.core.config.impl.mapper.AppConfigMapper
import com.solrerix.data.device.info.api.model.DeviceInfo
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.core.config.model.ExternalConfig
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class AppConfigRepository @Inject constructor(
    private val externalConfigRemoteDataSource: IExternalConfigRemoteDataSource,
    private val externalConfigLocalDataSource: IExternalConfigLocalDataSource,
    private val internalConfigDataSource: IInternalConfigDataSource,
    private val appConfigMapper: AppConfigMapper,
) : IAppConfigRepository {

    /**
     * Serializes getConfig, so concurrent callers cannot run the lookup and the remote pull at the
     * same time.
     */
    private val mutex = Mutex()
    private var appConfig: AppConfig? = null

    override suspend fun getConfig(
        forceUpdate: Boolean,
        isManualOverrideEnabled: Boolean,
        deviceInfo: DeviceInfo
    ): FResult<AppConfig> {
        mutex.withLock {
            appConfig?.let { return FResult.Success(it) }

            val internalConfig = internalConfigDataSource.getConfig()

            val externalResult = getExternalConfig(
                forceUpdate,
                internalConfig.isDebug,
                internalConfig.isRunningTestApi,
                isManualOverrideEnabled,
                internalConfig.configUrls
            )
            // An error keeps its data but is wrapped again, because the result type changes from
            // ExternalConfig to AppConfig.
            return when (externalResult) {
                is FResult.Success -> FResult.Success(
                    appConfigMapper.createConfig(externalResult.data, internalConfig, deviceInfo)
                )
                is FResult.Error -> FResult.Error(externalResult.data)
            }
        }
    }

    private suspend fun getExternalConfig(
        forceUpdate: Boolean,
        isDebug: Boolean,
        isRunningTestApi: Boolean,
        isManualOverrideEnabled: Boolean,
        configUrls: List<String>
    ): FResult<ExternalConfig> {
        val cachedConfig: ExternalConfig? = when {
            // A forced update skips every local copy, including a manually defined one, so the
            // config is always pulled remotely.
            forceUpdate -> null

            // The manually defined config is used only when the internal config is a debug one and
            // the caller enabled override; if this returns null, the remote pull follows.
            isDebug && isManualOverrideEnabled -> externalConfigLocalDataSource
                .getManuallyDefinedConfig(true)

            else -> externalConfigLocalDataSource
                .getConfigFromRecentSource()
                ?: externalConfigLocalDataSource.getOriginalConfig()
        }

        // A null from any branch above falls through to a remote pull.
        return cachedConfig?.let { FResult.Success(it) } ?: run {
            pullConfig(configUrls, isRunningTestApi)
        }
    }

    private suspend fun pullConfig(
        configUrls: List<String>,
        isRunningTestApi: Boolean
    ): FResult<ExternalConfig> {
        val result = externalConfigRemoteDataSource.requestConfig(configUrls, isRunningTestApi)
        when (result) {
            is FResult.Error -> return result
            is FResult.Success -> {
                // A failed local save is only logged, so the successful fetch is still returned.
                try {
                    externalConfigLocalDataSource.saveConfig(result.data)
                } catch (error: Throwable) {
                    Timber.e(error)
                }
            }
        }
        return result
    }

    override suspend fun saveManuallyDefinedConfig(config: ExternalConfig) {
        externalConfigLocalDataSource.saveManuallyDefinedConfig(config)
    }

    /**
     * Uses the same stored-config fallback as the non-debug branch and never pulls remotely; the
     * result is null when nothing is stored.
     */
    override suspend fun getConfigForManualDefine(): ExternalConfig? {
        return externalConfigLocalDataSource.getConfigFromRecentSource()
            ?: externalConfigLocalDataSource.getOriginalConfig()
    }
}
