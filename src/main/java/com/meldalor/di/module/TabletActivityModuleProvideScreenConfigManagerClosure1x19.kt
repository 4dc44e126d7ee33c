/*
 * Each TimePickerPayload is presented as ScreenConfig.Modal, since the argument is ignored and no
 * field changes the configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.timepicker.ui.data.TimePickerPayload

/**
 * The configuration for [TimePickerPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x19 : (TimePickerPayload) -> ScreenConfig {
    override fun invoke(payload: TimePickerPayload) = ScreenConfig.Modal
}
