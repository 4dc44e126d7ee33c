/*
 * Turns each sell status for a coupon into what the sell progress dialog shows. The class is a
 * function object taking a SellStatus, so it can be handed over as a (SellStatus) -> Unit
 * callback, and it keeps the fragment it updates. Each branch first calls redraw to pick a dialog
 * state, then fills in the views of that state. Because the fragment's view is force-unwrapped, it
 * must only be invoked while that view exists.
 */
package com.meldalor.ui.view.fragment

import android.widget.Button
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController

internal class SellProgressDialogFragmentSetupObserversClosure(
    private val fragment: SellProgressDialogFragment
) : (IBetController.SellStatus) -> Unit {

    /**
     * Statuses not listed below reach the empty else branch and leave the dialog unchanged.
     */
    override fun invoke(status: IBetController.SellStatus) {
        when (status) {
            is IBetController.SellStatus.Begin -> {
                // Begin switches to the loading state and sets the in-progress text.
                fragment.redraw(SellProgressDialogFragment.State.LOADING)
                fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_bet_status).text = fragment.resources.getString(R.string.general_in_progress)
            }

            is IBetController.SellStatus.Success -> {
                fragment.redraw(SellProgressDialogFragment.State.NORMAL)

                fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_coupon_number).text = status.response.marker.toString()
                // The sum is force-unwrapped, so a Success whose response has no sum throws here
                // instead of showing a value.
                fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_avail_funds).text = fragment.currencyFormatter.format(status.response.sum!!)
            }

            is IBetController.SellStatus.Denied -> {
                // Codes 2 and 3 show fixed denial messages and 4 offers a new price. Any other
                // code, such as 1 or 5, falls to the unknown-result error.
                when (status.denialReason) {
                    // Selling is denied permanently
                    2 -> {
                        fragment.redraw(SellProgressDialogFragment.State.ERROR)
                        fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).setText(R.string.coupon_sell_denied_permanently)
                    }
                    // Selling is denied temporarily
                    3 -> {
                        fragment.redraw(SellProgressDialogFragment.State.ERROR)
                        fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).setText(R.string.coupon_sell_denied_temporarily)
                    }
                    // The sell price has changed; offer the new price to the user
                    4 -> {
                        val newPrice = status.response?.sum
                        // Without a new price there is nothing to offer, so the dialog shows the
                        // error and returns before the price-changed buttons are set up.
                        if (newPrice == null) {
                            fragment.redraw(SellProgressDialogFragment.State.ERROR)
                            fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).setText(R.string.warning_bet_sell_unknown_result)

                            return
                        }

                        fragment.redraw(SellProgressDialogFragment.State.PRICE_CHANGED)
                        fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_price_changed_state_message).text = fragment.getString(R.string.bet_sell_price_changed, fragment.currencyFormatter.format(newPrice))
                        // Deny calls the cancellation handle only if one is set, then closes the
                        // dialog either way.
                        fragment.view!!.findViewById<Button>(R.id.f_sell_dialog_price_changed_state_deny).setOnClickListener {
                            fragment.sellCancelationHandle?.invoke()
                            fragment.dismiss()
                        }
                        fragment.view!!.findViewById<Button>(R.id.f_sell_dialog_price_changed_state_accept).setOnClickListener {
                            // Accept sends the sale again with the changed price. The dialog stays
                            // open, so any status that arrives afterwards passes through this same
                            // invoke.
                            fragment.viewModel.sellItem(fragment.marker, newPrice, fragment.change)
                        }
                    }
                    else -> {
                        fragment.redraw(SellProgressDialogFragment.State.ERROR)
                        fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).setText(R.string.warning_bet_sell_unknown_result)
                    }
                }
            }

            is IBetController.SellStatus.Error -> {
                fragment.redraw(SellProgressDialogFragment.State.ERROR)
                // The message comes from the error data itself, resolved against the base
                // activity.
                fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).text = status.errorData.getUiDescription(fragment.baseActivity)
            }

            is IBetController.SellStatus.ResultUnknown -> {
                fragment.redraw(SellProgressDialogFragment.State.ERROR)
                fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).setText(R.string.warning_bet_sell_unknown_result)
            }

            is IBetController.SellStatus.Failure -> {
                fragment.redraw(SellProgressDialogFragment.State.ERROR)
                fragment.view!!.findViewById<TextView>(R.id.f_sell_dialog_error_state_error).setText(R.string.err_bet_sell_unknown)
            }

            is IBetController.SellStatus.DelayBegin -> {
                fragment.redraw(SellProgressDialogFragment.State.LOADING)
                // Integer division drops the remainder, so a delay of 2500 is shown as 2 and 999
                // as 0.
                fragment.updateDelay((status.delay / 1000).toInt())
            }

            is IBetController.SellStatus.DelayInProgress -> {
                fragment.redraw(SellProgressDialogFragment.State.LOADING)
                // Each progress update redraws the loading state and truncates in the same way, so
                // 1500 remaining is shown as 1.
                fragment.updateDelay((status.delayRemaining / 1000).toInt())
            }
            else -> {}
        }
    }
}
