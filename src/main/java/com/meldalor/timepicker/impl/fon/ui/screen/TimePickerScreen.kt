/*
 * Navigation screen that builds a TimePickerFragment from its TimePickerPayload through the
 * fragment's instantiate factory, which places the payload in the fragment's arguments.
 */
package com.meldalor.timepicker.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.timepicker.api.ui.data.TimePickerPayload
import com.meldalor.timepicker.impl.fon.ui.view.TimePickerFragment

class TimePickerScreen(payload: TimePickerPayload) :
    AppScreen.FragmentScreen<TimePickerFragment, TimePickerPayload>(payload = payload) {

    override fun getFragment(payload: TimePickerPayload): TimePickerFragment {
        return TimePickerFragment.instantiate(payload = payload)
    }
}
