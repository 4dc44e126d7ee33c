/*
 * Deletes every message of a full ticket through the repository, then emits that same ticket
 * wrapped as a success.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.tickets.api.domain.FullTicket
import io.reactivex.Single

internal class FullTicketMessagesDeleter(
        private val delegate: TicketTemplatesVMDelegate
) : Function1<FullTicket, Single<FallibleInstance<FullTicket>>> {

    override fun invoke(fullTicket: FullTicket): Single<FallibleInstance<FullTicket>> {
        // A ticket without messages skips the repository and goes straight through, since there is
        // nothing to zip.
        return when (fullTicket.messages.isEmpty()) {
            true -> Single.just(fullTicket.asFallibleInstance())
            false -> fullTicket.messages.map { ticketMessage ->
                delegate.ticketsRepository.deleteMessage(fullTicket.ticket.id, ticketMessage.id)
            }.let {
                // Zip waits for all deletions and drops their results; if any deletion Single
                // fails, the returned Single fails too.
                Single.zip(it)
                { fullTicket.asFallibleInstance() }
            }
        }
    }
}
