/*
 * Date-set listener that writes the chosen year, month and day into the given Calendar and reports
 * it to the layout as picked from a dialog.
 */
package com.meldalor.core.widget.inputlayout

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

internal class DateTimePickerTextInputLayoutSetupEditTextDialogClosure1x1(
        private val closure: DateTimePickerTextInputLayoutSetupEditTextClosure,
        private val calendar: Calendar
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // This set call leaves the time fields alone, so hour and minute carry over from the
        // Calendar.
        calendar.set(year, month, day)
        closure.layout.onDatePicked(closure.inputEt, calendar, closure.layout.mode, true)
    }
}
