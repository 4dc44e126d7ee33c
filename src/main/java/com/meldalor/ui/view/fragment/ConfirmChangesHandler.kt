/*
 * Handles confirming the chosen coupon changes. It closes the error dialog and sends the items and
 * the cart type to the view model's eventsConfirmed. The result goes to reactOnUi together with
 * ConfirmChangesAction, which forces bet placement, and CouponErrorLogger.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel

class ConfirmChangesHandler(val outer: ErrorDialogSetup) :
    (List<CouponItemVO>) -> Unit {
    override fun invoke(input: List<CouponItemVO>) {
        outer.fragment.dismiss()
        outer.outer.outer.reactOnUi(
            (outer.outer.outer.viewModel as ICartInnerViewModel).eventsConfirmed(
            input,
            outer.outer.outer.provideCartType()
        ),
            ConfirmChangesAction(this),
            CouponErrorLogger
        )
    }
}
