/*
 * Time-set listener that writes the chosen hour and minute into the given Calendar, keeping its
 * date, then reports it through onDatePicked as picked from a dialog.
 */
package com.meldalor.core.widget.inputlayout

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar

internal class DateTimePickerTextInputLayoutSetupEditTextDialogClosure1x3(
        private val closure: DateTimePickerTextInputLayoutSetupEditTextClosure,
        private val calendar: Calendar
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Seconds and milliseconds stay as they were in the Calendar.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        closure.layout.onDatePicked(closure.inputEt, calendar, closure.layout.mode, true)
    }
}
