/*
 * Dagger assisted factory that builds a TicketMessagingUC for a ticket id given at call time.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.commons.domain.usecase.TicketMessagingUC
import dagger.assisted.AssistedFactory

@AssistedFactory
interface TicketMessagingUCFactory {

    fun create(
        ticketId: String,
    ): TicketMessagingUC
}
