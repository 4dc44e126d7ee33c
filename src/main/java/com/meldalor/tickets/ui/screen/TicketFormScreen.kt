package com.meldalor.tickets.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.tickets.ui.data.TicketFormPayload
import com.meldalor.ui.view.fragment.TicketFormFragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel

/**
 * Navigation screen for the ticket form; the fragment receives the form of the payload given to
 * this screen, as a general ticket.
 */
class TicketFormScreen(payload: TicketFormPayload) : AppScreen.FragmentScreen<TicketFormFragment, TicketFormPayload>(payload) {

    override fun getFragment(payload: TicketFormPayload): TicketFormFragment {
        return TicketFormFragment.instantiate(payload.form, ITicketViewModel.Type.GENERAL)
    }
}
