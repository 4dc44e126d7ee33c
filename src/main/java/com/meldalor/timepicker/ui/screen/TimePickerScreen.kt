/*
 * Navigation screen that builds a TimePickerFragment from its payload, and instantiate puts that
 * payload into the fragment's arguments.
 */
package com.meldalor.timepicker.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.timepicker.ui.data.TimePickerPayload
import com.meldalor.timepicker.ui.view.TimePickerFragment

class TimePickerScreen(payload: TimePickerPayload) : AppScreen.FragmentScreen<TimePickerFragment, TimePickerPayload>(payload) {
    override fun getFragment(payload: TimePickerPayload) =
        TimePickerFragment.instantiate(payload)
}
