/*
 * Navigation screen that opens a TicketFragment for a given TicketPayload.
 */
package com.meldalor.tickets.impl.fon.ui.screen

import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.tickets.impl.fon.ui.view.TicketFragment

class TicketScreen(payload: TicketPayload) : AppScreen.FragmentScreen<TicketFragment, TicketPayload>(payload) {
    /**
     * Uses the instantiate factory rather than a constructor so the payload is placed in the
     * fragment's arguments.
     */
    override fun getFragment(payload: TicketPayload): TicketFragment =
        TicketFragment.instantiate(payload)
}
