/*
 * Keeps the current debug settings in a BehaviorRelay seeded from the app's debug flag, default
 * restrictions and false. Availability changes emit an updated copy, so subscribers get the latest
 * value and then each new one.
 */
package com.meldalor.debugsettings.impl.domain.repository

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.debugsettings.api.domain.repository.DebugSettings
import com.meldalor.debugsettings.api.domain.repository.IDebugSettingsRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject

class DebugSettingsRepository @Inject constructor(
    private val appMetaInfo: IAppMetaInfo
) : IDebugSettingsRepository {
    override val rxDebugSettings = BehaviorRelay.createDefault(
        DebugSettings(
            appMetaInfo.isDebug,
            DebugSettings.Restrictions(),
            false
        )
    )

    override fun setDebugSettingsAvailable(isAvailable: Boolean) {
        (rxDebugSettings.value ?: DebugSettings()).run {
            rxDebugSettings.accept(copy(isAvailable = isAvailable))
        }
    }
}
