/*
 * Behaves the same as DepositGeneralSubmitFailureDismissAction: the passed IDialog is not used,
 * and invoking it calls dismissDialog on the held controller.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

// region dismissAction for generalSubmitFailure dialog
internal class DepositGeneralSubmitFailureDismissAction2(
    private val controller: DepositFormController,
) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
