/*
 * Enables the given submit button when the form is filled and disables it otherwise.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.widget.Button

class RemoteIdentSelectTimeSlotFragmentSubscribeToFormFilledClosure3(private val submitBtn: Button) : ((Boolean) -> Unit) {

    override fun invoke(formFilled: Boolean) {
        submitBtn.isEnabled = formFilled
    }
}
