/*
 * Dialog callback that disregards its IDialog argument and leaves the dismissal to the held
 * DepositFormController through dismissDialog.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog

// region dismissAction for generalSubmitSuccess dialog
internal class DepositGeneralSubmitSuccessDismissAction(
    private val controller: DepositFormController,
) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        controller.dismissDialog()
    }
}
