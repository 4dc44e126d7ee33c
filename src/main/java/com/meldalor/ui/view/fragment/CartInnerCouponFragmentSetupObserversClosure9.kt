/*
 * Reacts to each BetUpdateDTO by driving the outer fragment's dialogs according to the bet status.
 * Begin shows a progress dialog. Success closes dialogs, shows a result dialog and clears keyboard
 * input. CouponChange opens a BetErrorFragment wired with ErrorDialogSetup. Any other status goes
 * to the progress dialog and the keyboard.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.BetUpdateDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.Router

import java.util.UUID

class CartInnerCouponFragmentSetupObserversClosure9(val outer: CartInnerCouponFragment) : (BetUpdateDTO) -> Unit {
    override fun invoke(output: BetUpdateDTO) {
        // Destructuring follows the DTO's component order, which matches the order used when it is
        // built.
        val (status, betBaseInfo, onBetCouponItems) = output
        if (status is IBetController.Status.Begin) {
            outer.progressDialog = Router.betProgress()
            outer.progressDialog?.show(outer.fragmentManager!!, "progress_animation")
        } else if (status is IBetController.Status.Success) {
            outer.betErrorDialog?.dismiss()
            outer.progressDialog?.dismiss()

            // The result dialog takes its event from the first coupon item, so an empty list shows
            // no dialog.
            betBaseInfo.firstOrNull()?.let {
                BetResultDialogFragment
                    .instantiate(
                        it.event,
                        status,
                        betBaseInfo
                    )
                    .show(
                        outer.childFragmentManager,
                        UUID.randomUUID().toString()
                    )
            }

            outer.keyboardFragment.clearInputValue()
        } else if (status is IBetController.Status.CouponChange) {
            val fragment = BetErrorFragment.instantiate(
                status,
                Resource.Success(onBetCouponItems as ArrayList<CouponItemVO>, Resource.Source.ACTIVE)
            )
            // The setup receives this closure so the dialog's buttons can reach the outer
            // fragment.
            fragment.readyHandle = ErrorDialogSetup(fragment, this)
            outer.betErrorDialog = fragment
            fragment.show(outer.childFragmentManager, "")
        } else {
            outer.progressDialog?.acceptStatus(status)
            outer.keyboardFragment.acceptBetStatus(status)
        }
    }
}
