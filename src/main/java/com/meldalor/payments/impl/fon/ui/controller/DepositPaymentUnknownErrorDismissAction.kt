/*
 * Invoked with an IDialog, it does not use that argument and calls dismissDialog on the held
 * DepositFormController instead.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

// region dismissAction for paymentUnknownError dialog
internal class DepositPaymentUnknownErrorDismissAction(
    private val controller: DepositFormController,
) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
