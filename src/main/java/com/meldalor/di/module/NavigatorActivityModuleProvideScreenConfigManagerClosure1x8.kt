/*
 * Gives every pin settings payload the Modal screen configuration; its fields are never read, so
 * all values map alike.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.pinsettings.ui.data.PinSettingsPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x8 : (PinSettingsPayload) -> ScreenConfig {
    override fun invoke(payload: PinSettingsPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
