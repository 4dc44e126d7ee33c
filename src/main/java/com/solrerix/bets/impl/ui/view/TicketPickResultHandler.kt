/*
 * Forwards the result picked during ticket selection to the view model's onCreateTicketClicked,
 * passing the TicketPickResult unchanged.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel
import com.meldalor.tickets.api.ui.data.TicketPickResult

private class TicketPickResultHandler(private val viewModel: IBettingHistoryViewModel) : (TicketPickResult) -> Unit {
    override fun invoke(pickResult: TicketPickResult) {
        viewModel.onCreateTicketClicked(pickResult)
    }
}
