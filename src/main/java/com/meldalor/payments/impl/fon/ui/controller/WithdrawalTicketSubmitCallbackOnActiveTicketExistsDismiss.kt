/*
 * Dialog callback that discards the dialog argument and closes the dialog through the controller's
 * dismissDialog.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalTicketSubmitCallbackOnActiveTicketExistsDismiss(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
