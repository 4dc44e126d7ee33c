/*
 * Declares how the app configuration is obtained, and how a manually defined external config is
 * stored and read back.
 */
package com.solrerix.data.core.config.api

import com.solrerix.core.common.data.FResult
import com.solrerix.data.device.info.api.model.DeviceInfo
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.core.config.model.ExternalConfig

interface IAppConfigRepository {

    /**
     * The result is an FResult, so callers must handle its error case; forceUpdate defaults to
     * false.
     */
    suspend fun getConfig(
        forceUpdate: Boolean = false,
        isManualOverrideEnabled: Boolean,
        deviceInfo: DeviceInfo
    ): FResult<AppConfig>

    suspend fun saveManuallyDefinedConfig(config: ExternalConfig)

    suspend fun getConfigForManualDefine(): ExternalConfig?
}
