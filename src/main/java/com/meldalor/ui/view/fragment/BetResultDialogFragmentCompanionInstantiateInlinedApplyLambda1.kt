/*
 * A callback that takes a dialog ResultBundle and passes it to the fragment's view model, together
 * with the captured event and the coupon registration id of the successful bet.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.sdk.line.model.Event

internal class BetResultDialogFragmentCompanionInstantiateInlinedApplyLambda1(
        private val fragment: BetResultDialogFragment,
        private val event: Event?,
        private val betStatus: IBetController.Status.Success
) : (BetResultDialogFragment.ResultBundle) -> Unit {
    override fun invoke(resultBundle: BetResultDialogFragment.ResultBundle) {
        // The event may be null, and regId is converted to Long before the call.
        fragment.viewModel.handleDialogResult(event, betStatus.coupon.regId.toLong(), resultBundle)
    }
}
