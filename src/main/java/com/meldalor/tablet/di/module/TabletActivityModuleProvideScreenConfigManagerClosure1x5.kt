/*
 * Maps every PIN settings payload to the modal screen configuration; the payload is accepted but
 * never read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.pinsettings.ui.data.PinSettingsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x5 : (PinSettingsPayload) -> ScreenConfig {
    override fun invoke(payload: PinSettingsPayload) = ScreenConfig.Modal
}
