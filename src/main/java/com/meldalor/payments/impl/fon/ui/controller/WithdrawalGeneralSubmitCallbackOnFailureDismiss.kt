/*
 * Dialog callback that ignores the dialog it receives and only calls dismissDialog on the
 * withdrawal form controller.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalGeneralSubmitCallbackOnFailureDismiss(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
