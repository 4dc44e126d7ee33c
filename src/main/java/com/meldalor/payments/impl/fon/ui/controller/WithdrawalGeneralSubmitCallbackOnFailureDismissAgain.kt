/*
 * Dialog callback that ignores the dialog passed in and asks the shared form controller to
 * dismissDialog.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalGeneralSubmitCallbackOnFailureDismissAgain(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
