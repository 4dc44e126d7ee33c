/*
 * Closed set of startup outcomes: Success carries the config and geo-access result, two outcomes
 * carry nothing, and Error wraps ErrorData, so a when can be exhaustive.
 */
package com.meldalor.splash.commons.fon.ui.vo

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.network.dto.ConfigDTO
import com.meldalor.geoblock.api.domain.data.GeoAccessCheckResult

sealed class StartupResult {

    class Success(
        val config: ConfigDTO,
        val geoAccessCheckResult: GeoAccessCheckResult
    ) : StartupResult()

    object ConfigNotFound : StartupResult()

    object SecurityCheckFailed : StartupResult()

    class Error(val error: ErrorData) : StartupResult()
}
