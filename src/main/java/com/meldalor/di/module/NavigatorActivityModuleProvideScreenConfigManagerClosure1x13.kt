/*
 * Maps a DepositSettingsPayload to ScreenConfig.Modal; the parameter is unused and is present
 * because the implemented function type declares it.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x13 : (DepositSettingsPayload) -> ScreenConfig {

    override fun invoke(payload: DepositSettingsPayload): ScreenConfig = ScreenConfig.Modal
}
