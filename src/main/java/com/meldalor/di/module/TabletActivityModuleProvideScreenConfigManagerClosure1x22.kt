/*
 * Every BetSettingsPayload maps to ScreenConfig.Modal without its fields being read, the same
 * result as TabletActivityModuleProvideScreenConfigManagerClosure1x16.
 */
package com.meldalor.di.module

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x22 : (BetSettingsPayload) -> ScreenConfig {
    override fun invoke(payload: BetSettingsPayload) = ScreenConfig.Modal
}
