/*
 * Every DepositSettingsPayload gets ScreenConfig.Modal, because the payload is never read and its
 * contents cannot change how it is shown.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload

/**
 * The configuration for [DepositSettingsPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x10 : (DepositSettingsPayload) -> ScreenConfig {
    override fun invoke(payload: DepositSettingsPayload) = ScreenConfig.Modal
}
