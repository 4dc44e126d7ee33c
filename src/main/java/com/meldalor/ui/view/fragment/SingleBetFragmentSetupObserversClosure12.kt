/*
 * Drives the fragment's dialogs and keyboard from each BetUpdateDTO according to its bet status.
 * Begin opens a progress dialog. Success closes both dialogs, pops the back stack and shows a
 * result dialog. CouponChange shows an error dialog whose buttons accept the changes and place the
 * bet again. Any other status goes to the progress dialog and the keyboard.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.BetUpdateDTO
import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Source.ACTIVE
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.fragment.BetErrorFragment.Button.WithPayload

internal class SingleBetFragmentSetupObserversClosure12(val fragment: SingleBetFragment): (BetUpdateDTO) -> Unit {

	override fun invoke(dto: BetUpdateDTO) {
		// Destructures in the DTO's component order: status, stake coupon items, then on-bet
		// coupon items.
		val (betStatus, onStakeCouponItems, onBetCouponItems) = dto

		when (betStatus) {
			is IBetController.Status.Begin -> {
				fragment.apply {
					// Kept on the fragment so that later statuses can update or dismiss this same
					// dialog.
					progressDialog = Router.betProgress()
					progressDialog?.show(fragmentManager!!, "progress_animation")
				}
			}
			is IBetController.Status.Success -> {
				fragment.apply {
					betErrorDialog?.dismiss()
					progressDialog?.dismiss()

					fragmentManager?.popBackStack()

					val dialog = BetResultDialogFragment.instantiate(
							event, betStatus, onStakeCouponItems
					)

					// When the result dialog reports back, the coupon's client balance, if
					// present, is passed to the dialog's view model.
					dialog.registerOnResultHandle {
						betStatus.coupon.clientSaldo?.let { dialog.viewModel.acceptLatestSaldo(it) }
					}

					dialog.show(fragmentManager!!, "")
				}

				fragment.keyboardFragment
						.clearInputValue()
			}
			is IBetController.Status.CouponChange -> {
				val errorDialog = BetErrorFragment.instantiate(
						betStatus,
						Resource.Success(onBetCouponItems as ArrayList<CouponItemVO>, ACTIVE)
				)

				// The buttons are set only once the error dialog is ready, and the progress dialog
				// is dismissed at that moment.
				errorDialog.readyHandle = {
					fragment.apply {
						progressDialog?.dismiss()

						errorDialog.setButtons(
								listOf(
										WithPayload(
												baseActivity.getString(R.string.coupon_bet_accept_current_changes),
												handle = {
													viewModel.acceptNewlyConfirmedEvents(it)
													viewModel.keyboardEvents.accept(
															PendingKeyboardEvent.AcceptEvents()
													)
													keyboardFragment.forcePlaceBet()

													errorDialog.dismiss()
												}
										),
										WithPayload(
												baseActivity.getString(R.string.coupon_bet_accept_all_changes),
												handle = {
													viewModel.apply {
														// Unlike the first button, this one also accepts all
														// the temporary bet-change settings before placing
														// the bet again.
														acceptNewlyConfirmedEvents(it)
														acceptTmpBetChangeAllSettings()

														viewModel.keyboardEvents.accept(
																PendingKeyboardEvent.AcceptEvents()
														)
														keyboardFragment.forcePlaceBet()
													}

													errorDialog.dismiss()
												}
										)
								)
						)
					}
				}

				fragment.betErrorDialog = errorDialog
				errorDialog.show(fragment.fragmentManager!!, "")
			}
			else                                  -> {
				fragment.progressDialog?.acceptStatus(betStatus)
				fragment.keyboardFragment.acceptBetStatus(betStatus)
			}
		}
	}

}
