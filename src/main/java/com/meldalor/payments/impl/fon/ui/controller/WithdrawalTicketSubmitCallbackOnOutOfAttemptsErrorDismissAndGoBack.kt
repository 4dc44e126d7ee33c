/*
 * Dialog callback that dismisses the controller's dialog first and only then navigates back out of
 * the form.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

internal class WithdrawalTicketSubmitCallbackOnOutOfAttemptsErrorDismissAndGoBack(
    private val controller: WithdrawalFormController,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
        controller.goBack()
    }
}
