/*
 * Gives every TimePickerPayload the Modal screen configuration. Nothing in the payload affects the
 * chosen configuration.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.timepicker.ui.data.TimePickerPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x19 : (TimePickerPayload) -> ScreenConfig {

    override fun invoke(payload: TimePickerPayload): ScreenConfig = ScreenConfig.Modal
}
