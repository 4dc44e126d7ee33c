/*
 * Routes a published ticket's id to TicketsFragment.showPublishedTicket as a String callback.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class ShowPublishedTicketCallback(private val fragment: TicketsFragment) : (String) -> Unit {

    override fun invoke(ticketId: String) {
        fragment.showPublishedTicket(ticketId)
    }
}
