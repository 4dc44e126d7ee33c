/*
 * Adapts the VM delegate's mapper into a plain Ticket-to-TicketVO function.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.commons.ui.vo.TicketVO

/**
 * Converts [Ticket] to [TicketVO].
 */
internal class TicketToVOFunction(

    private val delegate: TicketsVMDelegate

) : (Ticket) -> TicketVO? {

    override fun invoke(ticket: Ticket): TicketVO? {
        // Passes true only for DRAFT tickets; a null mapper result is returned unchanged.
        return delegate.mapper.mapTicket(
            ticket,
            ticket.state == TicketState.DRAFT
        )
    }

}
