/*
 * RxJava Function that turns a ScopeSettingsResponse into an Optional domain ScopeSettings. A null
 * settings block yields an empty Optional.
 */
package com.meldalor.core.domain.repository

import com.meldalor.core.domain.ScopeSettings
import com.meldalor.sdk.self.response.ScopeSettingsResponse
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object FetchScopeSettingsMapper: Function<ScopeSettingsResponse, Optional<ScopeSettings>> {
    override fun apply(response: ScopeSettingsResponse): Optional<ScopeSettings> {
        var domainSettings: ScopeSettings? = null
        response.settings?.let {
            // A zero interval becomes null; for example, an inactivityTimeoutMillis of 0 maps to
            // null. A null interval throws at the !! operator.
            domainSettings = ScopeSettings(
                    fullAuthIntervalMillis = it.fullAuthIntervalMillis!!.takeIf { it != 0L },
                    inactivityTimeoutMillis = it.inactivityTimeoutMillis!!.takeIf { it != 0L },
                    shouldShowLastSignInPopup = it.shouldShowLastSignInPopup()
            )
        }
        return domainSettings.toOptional()
    }
}
