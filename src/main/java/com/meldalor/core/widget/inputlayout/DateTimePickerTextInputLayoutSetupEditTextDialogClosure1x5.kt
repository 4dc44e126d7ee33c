/*
 * Date-set listener for the two-step flow: choosing a date opens a TimePickerDialog, and only the
 * chosen time reports the combined value to the layout. The time dialog starts from the Calendar's
 * current hour and minute and follows the device's 12- or 24-hour setting.
 */
package com.meldalor.core.widget.inputlayout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.TimePicker
import java.util.Calendar

internal class DateTimePickerTextInputLayoutSetupEditTextDialogClosure1x5(
        private val closure: DateTimePickerTextInputLayoutSetupEditTextClosure,
        private val calendar: Calendar
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        calendar.set(year, month, day)
        // After the date is chosen, a time picker follows to complete the value
        val timePickerDialog = TimePickerDialog(
                closure.layout.context,
                object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
                        // The date is set again from the captured arguments together with the
                        // time, so the result does not depend on the Calendar's state in between;
                        // seconds are left unchanged.
                        calendar.set(year, month, day, hourOfDay, minute)
                        closure.layout.onDatePicked(closure.inputEt, calendar, closure.layout.mode, true)
                    }
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(closure.layout.context)
        )
        closure.layout.setupTimePickerDialog(timePickerDialog)
        timePickerDialog.show()
    }
}
