/*
 * Unknown-error dialog callback; it ignores its dialog argument and calls the controller's
 * dismissDialog.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalTicketSubmitCallbackOnUnknownErrorDismiss(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
