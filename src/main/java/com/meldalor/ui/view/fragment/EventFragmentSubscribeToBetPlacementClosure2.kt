/*
 * Drives the EventFragment's bet dialogs from each bet status paired with coupon items. Begin
 * shows the progress dialog, building it through Router only when none exists. Success closes the
 * progress and error dialogs and opens a result dialog. CouponChange opens an error dialog whose
 * buttons place the bet again with updated items. Any other status goes to the progress dialog.
 * The dialogs are kept in the fragment's fields, so later statuses can reach them.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.Router
import java.util.UUID

internal class EventFragmentSubscribeToBetPlacementClosure2(private val eventFragment: EventFragment) : Function1<Pair<IBetController.Status, List<CouponItemVO>>, Unit> {

    override fun invoke(pair: Pair<IBetController.Status, List<CouponItemVO>>) {
        val status = pair.first
        val couponItems = pair.second

        if (status is IBetController.Status.Begin) {
            if (eventFragment.betProgressDialog == null) {
                eventFragment.betProgressDialog = Router.betProgress()
            }
            // The isAdded check stops a reused dialog from being shown a second time; the random
            // tag differs on each show.
            eventFragment.betProgressDialog?.takeIf { !it.isAdded }?.show(eventFragment.fragmentManager!!, UUID.randomUUID().toString())
        } else if (status is IBetController.Status.Success) {
            eventFragment.betProgressDialog?.dismiss()
            eventFragment.betErrorDialog?.dismiss()

            // Cleared so the next Begin creates a new progress dialog.
            eventFragment.betProgressDialog = null
            BetResultDialogFragment
                    .instantiate(eventFragment.event, status, couponItems)
                    .show(eventFragment.fragmentManager!!, "")
        } else if (status is IBetController.Status.CouponChange) {
            // Only the first coupon item is passed, wrapped in a Success resource from the ACTIVE
            // source.
            val betError = BetErrorFragment.instantiate(status, Resource.Success(arrayListOf(couponItems.first()), Resource.Source.ACTIVE))
            // The buttons are set and the progress dialog is closed only when the error dialog
            // calls this ready handler.
            betError.readyHandle = {
                eventFragment.betProgressDialog?.dismiss()
                eventFragment.betProgressDialog = null
                betError.setButtons(listOf(
                        BetErrorFragment.Button.WithPayload(eventFragment.baseActivity.getString(R.string.coupon_bet_accept_current_changes), { newCouponItems ->
                            eventFragment.viewModel.placeBet(newCouponItems.firstOrNull() ?: throw IllegalAccessError("There is no update"))
                            betError.dismiss()
                        }),
                        BetErrorFragment.Button.WithPayload(eventFragment.baseActivity.getString(R.string.coupon_bet_accept_all_changes), { newCouponItems ->
                            eventFragment.viewModel.placeBet(newCouponItems.firstOrNull() ?: throw IllegalAccessError("There is no update"), true)
                            betError.dismiss()
                        })
                ))
            }
            // Kept so that a later Success can dismiss this error dialog.
            eventFragment.betErrorDialog = betError
            betError.show(eventFragment.fragmentManager!!, "")
        } else eventFragment.betProgressDialog?.acceptStatus(status)
    }
}
