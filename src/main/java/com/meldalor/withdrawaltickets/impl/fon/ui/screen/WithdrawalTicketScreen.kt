/*
 * Navigation screen for one withdrawal ticket: it holds a WithdrawalTicketPayload and, when its
 * fragment is requested, builds it by passing that payload to
 * WithdrawalTicketFragment.instantiate.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload
import com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketFragment

class WithdrawalTicketScreen(payload: WithdrawalTicketPayload) : AppScreen.FragmentScreen<WithdrawalTicketFragment, WithdrawalTicketPayload>(payload) {

    override fun getFragment(payload: WithdrawalTicketPayload): WithdrawalTicketFragment {
        return WithdrawalTicketFragment.instantiate(payload)
    }
}
