/*
 * Assigns the Modal screen configuration to every DepositSettingsPayload. The payload's contents
 * never affect the choice.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x10 : (DepositSettingsPayload) -> ScreenConfig {

    override fun invoke(payload: DepositSettingsPayload): ScreenConfig = ScreenConfig.Modal
}
