/*
 * Help-click handler for the first-deposit promo dialog that closes the dialog and then opens a
 * web screen for the rules URL through the fragment's router.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.web.ui.data.WebPayload

internal class DepositFragmentFirstDepositPromoCallbackOnHelpClickedClosure3(
        private val callback: DepositFragment.FirstDepositPromoCallback,
        private val rulesUrl: String,
        private val buttonText: StringVO
) : Function1<IDialog, Unit> {

    override fun invoke(dialog: IDialog) {
        dialog.dismiss()
        // The button text is resolved with requireContext, which throws if the fragment is no
        // longer attached.
        callback.fragment.router.openScreen(WebPayload(rulesUrl, buttonText.get(callback.fragment.requireContext()),
                null, true))
    }

}
