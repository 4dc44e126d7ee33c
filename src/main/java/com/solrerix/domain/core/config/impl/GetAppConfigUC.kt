/*
 * Loads the app config for this device and converts repository failures into exceptions. Device
 * info is read first and passed with both flags to the repository, so callers receive either an
 * AppConfig or a thrown GetAppConfigException, never a result wrapper.
 */
package com.solrerix.domain.core.config.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.data.core.config.api.IAppConfigRepository
import com.solrerix.data.device.info.api.IDeviceInfoRepository
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.core.config.model.exception.GetAppConfigException
import javax.inject.Inject

/**
 * Получить базовые настройки.
 **/
class GetAppConfigUC @Inject constructor(
    private val configRepository: IAppConfigRepository,
    private val deviceInfoRepository: IDeviceInfoRepository,
) : IGetAppConfigUC {


    override suspend operator fun invoke(
        forceUpdate: Boolean,
        disallowManualOverride: Boolean
    ): AppConfig {

        val device = deviceInfoRepository.getDeviceInfo()
        return when (val it = configRepository.getConfig(forceUpdate, disallowManualOverride, device)) {
            is FResult.Success -> it.data
            is FResult.Error -> {
                // Common errors pass their throwable on; server errors become code and message
                // joined by a space, e.g. 404 and "missing" give "404 missing"; any other error
                // uses toString.
                when (val data = it.data) {
                    is IError.CommonError -> throw GetAppConfigException(data.throwable)
                    is IError.ServerResponseError -> throw GetAppConfigException("${data.errorCode} ${data.errorMessage}")
                    else -> throw GetAppConfigException(data.toString())
                }
            }
        }
    }
}
