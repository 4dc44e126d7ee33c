/*
 * Maps any TimePickerPayload to ScreenConfig.modal; the payload is never read, so each time picker
 * screen is configured identically.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.timepicker.api.ui.data.TimePickerPayload

internal object ScreenConfigLambda29 : Function1<TimePickerPayload, ScreenConfig> {
    public override operator fun invoke(payload: TimePickerPayload): ScreenConfig = ScreenConfig.modal
}
