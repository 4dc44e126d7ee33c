/*
 * Enables the submit button exactly when it receives true, and disables it on false.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.widget.Button

class RemoteIdentCreateProcessFragmentSubscribeToFormFilledClosure2(private val submitBtn: Button) : Function1<Boolean, Unit> {
    override fun invoke(formFilled: Boolean) {
        submitBtn.isEnabled = formFilled
    }
}
