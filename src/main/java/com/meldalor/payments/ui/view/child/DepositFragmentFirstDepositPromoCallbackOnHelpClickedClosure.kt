/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.core.ui.dialog.IDialog

internal object DepositFragmentFirstDepositPromoCallbackOnHelpClickedClosure : Function1<IDialog, Unit> {

    override fun invoke(dialog: IDialog) {
        dialog.dismiss()
    }

}
