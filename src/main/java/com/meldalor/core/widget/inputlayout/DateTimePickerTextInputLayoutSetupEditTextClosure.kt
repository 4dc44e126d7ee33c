/*
 * On each click, builds a picker dialog for the layout's mode, seeded with the current date or
 * time, and passes it to the layout's setup hook. It then attaches a cancel listener and shows the
 * dialog. The chosen value goes to a listener object that receives both this closure and the same
 * Calendar.
 */
package com.meldalor.core.widget.inputlayout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import java.util.Calendar

internal class DateTimePickerTextInputLayoutSetupEditTextClosure(
    val layout: DateTimePickerTextInputLayout,
    val inputEt: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A fresh Calendar on every click, so each dialog opens at the moment of the tap.
        val currentDate = Calendar.getInstance()
        val pickerDialog = when (layout.mode) {
            DateTimePickerTextInputLayout.Mode.DATE -> DatePickerDialog(
                layout.context,
                DateTimePickerTextInputLayoutSetupEditTextDialogClosure1x1(this, currentDate),
                currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH)
            ).apply { layout.setupDatePickerDialog(this) }

            DateTimePickerTextInputLayout.Mode.TIME -> TimePickerDialog(
                layout.context,
                DateTimePickerTextInputLayoutSetupEditTextDialogClosure1x3(this, currentDate),
                currentDate.get(Calendar.HOUR_OF_DAY),
                currentDate.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(layout.context)
            ).apply { layout.setupTimePickerDialog(this) }

            // DATETIME mode starts with a date dialog, which gets its own listener type.
            DateTimePickerTextInputLayout.Mode.DATETIME -> DatePickerDialog(
                layout.context,
                DateTimePickerTextInputLayoutSetupEditTextDialogClosure1x5(this, currentDate),
                currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH)
            ).apply { layout.setupDatePickerDialog(this) }
        }
        // Set after the layout's setup hook, so it would replace any cancel listener that hook
        // installs.
        pickerDialog.setOnCancelListener(
            DateTimePickerTextInputLayoutSetupEditTextClosure1x1(this)
        )
        pickerDialog.show()
    }
}
