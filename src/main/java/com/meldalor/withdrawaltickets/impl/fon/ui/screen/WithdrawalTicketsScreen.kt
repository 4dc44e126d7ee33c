/*
 * Navigation screen for the withdrawal tickets list: it keeps a WithdrawalTicketsPayload and
 * creates its fragment by handing the given payload to WithdrawalTicketsFragment.instantiate,
 * adding nothing of its own.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketsPayload
import com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketsFragment

class WithdrawalTicketsScreen(payload: WithdrawalTicketsPayload) : AppScreen.FragmentScreen<WithdrawalTicketsFragment, WithdrawalTicketsPayload>(payload) {

    override fun getFragment(payload: WithdrawalTicketsPayload): WithdrawalTicketsFragment {
        return WithdrawalTicketsFragment.instantiate(payload)
    }
}
