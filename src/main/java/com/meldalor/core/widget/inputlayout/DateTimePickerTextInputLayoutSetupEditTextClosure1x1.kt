/*
 * Cancel listener that forwards a dismissed picker dialog to the layout's onDialogCancelCallback,
 * leaving dateTime unchanged.
 */
package com.meldalor.core.widget.inputlayout

import android.content.DialogInterface

internal class DateTimePickerTextInputLayoutSetupEditTextClosure1x1(
        private val closure: DateTimePickerTextInputLayoutSetupEditTextClosure
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        closure.layout.onDialogCancelCallback()
    }
}
