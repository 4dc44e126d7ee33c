/*
 * Adapts a ticket-pick callback into a function object that hands the chosen TicketPickResult
 * straight to the view model to create a ticket.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.impl.ui.viewmodel.IOperationsViewModel
import com.meldalor.tickets.api.ui.data.TicketPickResult

class CreateTicketClick(private val viewModel: IOperationsViewModel): (TicketPickResult) -> Unit {

    override fun invoke(ticketPickResult: TicketPickResult) {
        viewModel.createTicket(ticketPickResult)
    }
}
