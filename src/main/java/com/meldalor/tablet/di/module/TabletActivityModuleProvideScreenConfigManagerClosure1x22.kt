/*
 * Gives every BetSettingsPayload the Modal screen configuration. The payload's fields are never
 * read, so every call returns the same configuration.
 */
package com.meldalor.tablet.di.module

import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x22 : (BetSettingsPayload) -> ScreenConfig {

    override fun invoke(payload: BetSettingsPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
