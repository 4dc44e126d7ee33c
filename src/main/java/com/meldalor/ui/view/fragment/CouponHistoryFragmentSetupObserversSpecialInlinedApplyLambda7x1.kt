/*
 * Tells the view model to log a sell cancellation for the marker held by the given progress
 * dialog.
 */
package com.meldalor.ui.view.fragment

internal class CouponHistoryFragmentSetupObserversSpecialInlinedApplyLambda7x1(
    private val progressDialog: SellProgressDialogFragment,
    private val fragment: CouponHistoryFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.logSellCancellation(progressDialog.marker)
    }
}
