/*
 * Optionally publishes a ticket. When mustPublish is set, the repository publishes it by id;
 * otherwise the ticket passes through as a success.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.tickets.api.domain.Ticket
import io.reactivex.Single

internal class TicketPublishStep(
        private val mustPublish: Boolean,
        private val delegate: TicketTemplatesVMDelegate
) : Function1<Ticket, Single<FallibleInstance<Ticket>>> {

    override fun invoke(ticket: Ticket): Single<FallibleInstance<Ticket>> = if (mustPublish) {
        delegate.ticketsRepository.publishTicket(ticket.id)
    } else {
        Single.just(ticket.asFallibleInstance())
    }
}
