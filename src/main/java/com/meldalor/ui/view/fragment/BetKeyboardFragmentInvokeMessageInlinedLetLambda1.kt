/*
 * Handles a click on a warning's button: each listed action first dismisses the message through
 * the fragment, and three of them then push a matching pending-keyboard event into the view
 * model's actions relay.
 */
package com.meldalor.ui.view.fragment

import android.view.View

import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel

internal class BetKeyboardFragmentInvokeMessageInlinedLetLambda1(
        private val notification: BetKeyboardFragment.Notification,
        private val fragment: BetKeyboardFragment
): View.OnClickListener {

    override fun onClick(view: View) {
        // The notification is cast to Warning without a check, so this listener must only be
        // attached to a Warning; any other action value reaches the empty branch and does nothing.
        when ((notification as BetKeyboardFragment.Notification.Warning).action) {
            BetKeyboardFragment.Notification.Action.OK -> fragment.disposeMessage(true)
            BetKeyboardFragment.Notification.Action.CLEAR_BLOCKED -> {
                fragment.disposeMessage(true)
                (fragment.viewModel as IBetKeyboardViewModel).actionsRelay.accept(PendingKeyboardEvent.RemoveBlocked())
            }
            BetKeyboardFragment.Notification.Action.CLEAR_DELETED -> {
                fragment.disposeMessage(true)
                (fragment.viewModel as IBetKeyboardViewModel).actionsRelay.accept(PendingKeyboardEvent.RemoveDeleted())
            }
            BetKeyboardFragment.Notification.Action.ACCEPT_CHANGES -> {
                fragment.disposeMessage(true)
                (fragment.viewModel as IBetKeyboardViewModel).actionsRelay.accept(PendingKeyboardEvent.AcceptEvents())
            }
            else -> {}
        }
    }
}
