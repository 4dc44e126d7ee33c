/*
 * Dialog callback that navigates back through the controller without calling dismissDialog before
 * it.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalTicketSubmitCallbackOnOutOfAttemptsErrorGoBack(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.goBack()
    }
}
