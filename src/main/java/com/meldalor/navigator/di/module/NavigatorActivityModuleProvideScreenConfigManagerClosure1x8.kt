/*
 * Supplies ScreenConfig.modal as the screen configuration for a pin settings payload; the payload
 * itself is not read.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.pinsettings.ui.data.PinSettingsPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x8 : Function1<PinSettingsPayload, ScreenConfig> {
    override operator fun invoke(payload: PinSettingsPayload) = ScreenConfig.modal
}
