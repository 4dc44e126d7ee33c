/*
 * Wraps a Blocked ticket templates payload in a navigation dialog screen whose fragment comes from
 * the dialog fragment's instantiate factory.
 */
package com.meldalor.tickets.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.impl.fon.ui.view.TicketCreationBlockedDialogFragment

class TicketCreationBlockedScreen(payload: TicketTemplatesPayload.Blocked) : BaseDialogScreen<TicketCreationBlockedDialogFragment, TicketTemplatesPayload.Blocked>(payload) {
    /**
     * Goes through instantiate so the payload lands in the fragment's arguments and is restored
     * when the fragment is recreated.
     */
    override fun getFragment(payload: TicketTemplatesPayload.Blocked): TicketCreationBlockedDialogFragment = TicketCreationBlockedDialogFragment.instantiate(payload)
}
