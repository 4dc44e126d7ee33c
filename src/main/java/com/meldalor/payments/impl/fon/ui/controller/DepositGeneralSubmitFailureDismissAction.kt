/*
 * Function object for a dialog callback: it ignores the IDialog it is given and calls
 * dismissDialog on the held controller instead.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

// region dismissAction for generalSubmitFailure dialog
internal class DepositGeneralSubmitFailureDismissAction(
    private val controller: DepositFormController,
) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
