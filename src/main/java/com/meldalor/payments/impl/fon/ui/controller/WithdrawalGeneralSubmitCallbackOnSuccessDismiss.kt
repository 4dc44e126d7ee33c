/*
 * Success-path dialog callback: the received dialog is unused, and the form controller's
 * dismissDialog does the closing.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalGeneralSubmitCallbackOnSuccessDismiss(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
