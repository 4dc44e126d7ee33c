/*
 * Turns each bet status, paired with its coupon items, into dialog changes on the fragment. Begin
 * opens a progress dialog. Success closes progress and any change dialog, then shows the result.
 * CouponChange opens a change dialog that can place the bet again. Every other status is passed to
 * the open progress dialog. The fragment's progressDialog and betErrorDialog fields hold shared
 * state. A Begin has to come first, otherwise later statuses find no progress dialog and their
 * updates are skipped.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.Router

internal class LineDisciplinesPagerFragmentSetupObserversClosure2(
        private val fragment: LineDisciplinesPagerFragment
) : (Pair<IBetController.Status, List<CouponItemVO>>) -> Unit {

    override operator fun invoke(pair: Pair<IBetController.Status, List<CouponItemVO>>) {
        val betStatus = pair.first
        val couponItems = pair.second

        when (betStatus) {
            is IBetController.Status.Begin -> {
                // The dialog is kept on the fragment so later statuses can update or dismiss it.
                fragment.progressDialog = Router.betProgress()
                // Requires an attached fragment, because fragmentManager!! throws when it is null.
                fragment.progressDialog?.show(fragment.fragmentManager!!, "progress_animation")
            }
            is IBetController.Status.Success -> {
                fragment.progressDialog?.dismiss()
                // Also closes a change dialog left open by an earlier CouponChange status.
                fragment.betErrorDialog?.dismiss()
                BetResultDialogFragment.instantiate(
                        event = fragment.event,
                        betStatus = betStatus,
                        couponItems = couponItems
                ).show(fragment.fragmentManager!!, "")
            }
            is IBetController.Status.CouponChange -> {
                // Only the first coupon item is shown, so the list must not be empty, since
                // first() throws on an empty list.
                val betChangesFragment = BetErrorFragment.instantiate(betStatus,
                        Resource.Success(arrayListOf(couponItems.first()), Resource.Source.ACTIVE))
                // Buttons are set and progress is dismissed only once the change dialog reports
                // ready. Both buttons place the bet again with the first payload item and throw if
                // the payload is empty. The second also passes true, the all-changes option. Each
                // button dismisses the dialog afterwards.
                betChangesFragment.readyHandle = {
                    fragment.progressDialog?.dismiss()
                    betChangesFragment.setButtons(listOf(
                            BetErrorFragment.Button.WithPayload(
                                    text = fragment.baseActivity.getString(R.string.coupon_bet_accept_current_changes),
                                    handle = {
                                        fragment.viewModel.placeBet(it.firstOrNull()
                                                ?: throw IllegalAccessError("There are no items to confirm"))
                                        betChangesFragment.dismiss()
                                    }
                            ),
                            BetErrorFragment.Button.WithPayload(
                                    text = fragment.baseActivity.getString(R.string.coupon_bet_accept_all_changes),
                                    handle = {
                                        fragment.viewModel.placeBet(it.firstOrNull()
                                                ?: throw IllegalAccessError("There are no items to confirm"),
                                                true)
                                        betChangesFragment.dismiss()
                                    }
                            )
                    ))
                }
                // Stored so that a later Success status can dismiss it.
                fragment.betErrorDialog = betChangesFragment
                betChangesFragment.show(fragment.fragmentManager!!, "")
            }
            else -> {
                // Nothing happens here if no progress dialog was opened.
                fragment.progressDialog?.acceptStatus(betStatus)
            }
        }
    }
}
