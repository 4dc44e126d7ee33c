package com.meldalor.tickets.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.tickets.ui.data.TicketFormPayload
import com.meldalor.tickets.ui.view.TicketFormFragment

/**
 * Navigation screen for the ticket form; the fragment receives the payload given to this screen.
 */
class TicketFormScreen(payload: TicketFormPayload) : AppScreen.FragmentScreen<TicketFormFragment, TicketFormPayload>(payload) {

    override fun getFragment(payload: TicketFormPayload): TicketFormFragment {
        return TicketFormFragment.instantiate(payload)
    }
}
