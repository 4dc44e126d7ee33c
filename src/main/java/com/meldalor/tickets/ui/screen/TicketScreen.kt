/*
 * Navigation screen holding a TicketPayload; getFragment builds the ticket fragment from the
 * payload it receives.
 */
package com.meldalor.tickets.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.tickets.ui.data.TicketPayload
import com.meldalor.tickets.ui.view.TicketFragment

class TicketScreen(payload: TicketPayload) : AppScreen.FragmentScreen<TicketFragment, TicketPayload>(payload) {

    override fun getFragment(payload: TicketPayload): TicketFragment {
        return TicketFragment.instantiate(payload)
    }
}
