/*
 * Returns ScreenConfig.Modal for every TimePickerPayload; the object is stateless and the argument
 * does not influence the result.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.timepicker.ui.data.TimePickerPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x21 : (TimePickerPayload) -> ScreenConfig {

    override fun invoke(payload: TimePickerPayload): ScreenConfig = ScreenConfig.Modal
}
