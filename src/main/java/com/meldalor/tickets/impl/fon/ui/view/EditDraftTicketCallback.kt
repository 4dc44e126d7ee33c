/*
 * Adapts a two-argument callback so that a draft edit, given its ticket id and channel id, reaches
 * TicketsFragment.editDraftTicket.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class EditDraftTicketCallback(private val fragment: TicketsFragment) : (String, String) -> Unit {

    override fun invoke(ticketId: String, channelId: String) {
        fragment.editDraftTicket(ticketId, channelId)
    }
}
