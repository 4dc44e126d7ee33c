/*
 * Fragment screen for the ticket templates list that only accepts the Normal payload variant.
 */
package com.meldalor.tickets.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.impl.fon.ui.view.TicketTemplatesFragment

class TicketTemplatesScreen(payload: TicketTemplatesPayload.Normal) : AppScreen.FragmentScreen<TicketTemplatesFragment, TicketTemplatesPayload.Normal>(payload) {
    /**
     * The Blocked variant cannot reach this screen because of the parameter type;
     * TicketCreationBlockedScreen shows that variant as a dialog.
     */
    override fun getFragment(payload: TicketTemplatesPayload.Normal): TicketTemplatesFragment =
        TicketTemplatesFragment.instantiate(payload)
}
