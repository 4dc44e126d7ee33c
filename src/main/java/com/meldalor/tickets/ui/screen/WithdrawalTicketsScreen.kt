/*
 * Navigation screen that carries a WithdrawalTicketsPayload and, when asked for its fragment,
 * creates the withdrawal tickets fragment from the payload it is given.
 */
package com.meldalor.tickets.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.meldalor.tickets.ui.view.WithdrawalTicketsFragment

class WithdrawalTicketsScreen(payload: WithdrawalTicketsPayload) : AppScreen.FragmentScreen<WithdrawalTicketsFragment, WithdrawalTicketsPayload>(payload) {

    override fun getFragment(payload: WithdrawalTicketsPayload): WithdrawalTicketsFragment {
        return WithdrawalTicketsFragment.instantiate(payload)
    }
}
