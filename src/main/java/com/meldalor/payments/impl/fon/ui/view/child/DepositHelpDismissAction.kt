/*
 * Shared dialog action that only dismisses the dialog it receives.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.dialog.android.api.IDialog

internal object DepositHelpDismissAction : Function1<IDialog, Unit> {
    override fun invoke(dialog: IDialog) {
        dialog.dismiss()
    }
}
