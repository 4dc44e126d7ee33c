/*
 * Assigns the Modal screen configuration to every BetSettingsPayload. The payload is matched by
 * type only, and its contents are never read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x16 : (BetSettingsPayload) -> ScreenConfig {

    override fun invoke(payload: BetSettingsPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
