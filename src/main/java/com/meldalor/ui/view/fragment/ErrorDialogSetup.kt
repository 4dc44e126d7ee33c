/*
 * Configures the bet error dialog when it is ready: it hides the progress dialog and installs two
 * buttons. One button passes the user's chosen coupon items to ConfirmChangesHandler. The other
 * accepts all bet changes in the view model, queues an AcceptEvents keyboard event, forces bet
 * placement and closes the dialog.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel

class ErrorDialogSetup(
    val fragment: BetErrorFragment,
    val outer: CartInnerCouponFragmentSetupObserversClosure9
) : () -> Unit {
    override fun invoke() {
        outer.outer.progressDialog?.dismiss()

        fragment.setButtons(
            listOf(
                BetErrorFragment.Button.WithPayload(
                    outer.outer.baseActivity.getString(R.string.coupon_bet_accept_current_changes),
                    ConfirmChangesHandler(this)
                ),
                BetErrorFragment.Button.Normal(
                    outer.outer.baseActivity.getString(R.string.coupon_bet_accept_all_changes),
                    object : () -> Unit {
                        override fun invoke() {
                            outer.outer.viewModel.acceptTmpBetChangeAllSettings()
                            (outer.outer.viewModel as ICartInnerViewModel).keyboardEvents.accept(
                                PendingKeyboardEvent.AcceptEvents()
                            )
                            // Placement is forced only after the settings change and the keyboard
                            // event are queued, and the dialog closes last.
                            outer.outer.keyboardFragment.forcePlaceBet()
                            fragment.dismiss()
                        }
                    }
                )
            )
        )
    }
}
