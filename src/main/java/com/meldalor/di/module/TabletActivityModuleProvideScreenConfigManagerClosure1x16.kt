/*
 * Every BetSettingsPayload gets ScreenConfig.Modal, because the payload is never read and no field
 * of it alters the result.
 */
package com.meldalor.di.module

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

/**
 * The configuration for [BetSettingsPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x16 : (BetSettingsPayload) -> ScreenConfig {
    override fun invoke(payload: BetSettingsPayload) = ScreenConfig.Modal
}
