/*
 * Turns each bet status and coupon-list pair into dialog changes on the fragment. progressDialog
 * and betErrorDialog keep dialogs between calls, so a later status can close what an earlier one
 * opened. fragmentManager must be non-null whenever a dialog is shown.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.Router

internal class LineEventsPagerFragmentSetupObserversClosure2(private val fragment: LineEventsPagerFragment) : Function1<Pair<IBetController.Status, List<CouponItemVO>>, Unit> {
    override fun invoke(event: Pair<IBetController.Status, List<CouponItemVO>>) {
        val (status, couponList) = event
        when (status) {
            is IBetController.Status.Begin -> {
                fragment.progressDialog = Router.betProgress()
                fragment.progressDialog?.show(fragment.fragmentManager!!, "progress_animation")
            }
            is IBetController.Status.Success -> {
                fragment.progressDialog?.dismiss()
                fragment.betErrorDialog?.dismiss()
                // Both stored dialogs close first. The result dialog gets the fragment's event,
                // the Success status and all coupon items.
                BetResultDialogFragment.instantiate(fragment.event, status, couponList)
                        .show(fragment.fragmentManager!!, "")
            }
            is IBetController.Status.CouponChange -> {
                // Only the first coupon item goes to the error fragment, and first() throws on an
                // empty list.
                val errorFragment = BetErrorFragment.instantiate(status, Resource.Success(arrayListOf(couponList.first()), Resource.Source.ACTIVE))
                // The progress dialog closes and the buttons are set only when the error fragment
                // reports that it is ready.
                errorFragment.readyHandle = {
                    fragment.progressDialog?.dismiss()
                    errorFragment.setButtons(listOf(
                            BetErrorFragment.Button.WithPayload(fragment.baseActivity.getString(R.string.coupon_bet_accept_current_changes)) {
                                fragment.viewModel.placeBet(it.firstOrNull() ?: throw IllegalAccessError("There are no items to confirm"))
                                errorFragment.dismiss()
                            },
                            BetErrorFragment.Button.WithPayload(fragment.baseActivity.getString(R.string.coupon_bet_accept_all_changes)) {
                                // This works like the first button but passes true to placeBet.
                                // Each button bets the first payload item, throws on an empty
                                // payload, then closes the dialog.
                                fragment.viewModel.placeBet(it.firstOrNull() ?: throw IllegalAccessError("There are no items to confirm"), true)
                                errorFragment.dismiss()
                            }
                    ))
                }
                fragment.betErrorDialog = errorFragment
                errorFragment.show(fragment.fragmentManager!!, "")
            }
            else -> {
                fragment.progressDialog?.acceptStatus(status)
            }
        }
        return
    }

}
