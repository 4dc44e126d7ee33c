/*
 * Maps every PinSettingsPayload to ScreenConfig.Modal without reading the payload, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.pinsettings.ui.data.PinSettingsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x5 : (PinSettingsPayload) -> ScreenConfig {
	override fun invoke(payload: PinSettingsPayload) = ScreenConfig.Modal
}
