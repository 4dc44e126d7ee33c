/*
 * Builds the domain Ticket from a ticket DTO once the unread-ticket data has arrived, by resolving
 * the ticket's template and its parent group from the supplied template groups. The work is
 * synchronous, and the result is wrapped in an already-completed Single so it fits a
 * flatMapInstance chain.
 */
package com.meldalor.tickets.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.meldalor.tickets.commons.network.dto.TicketDTO
import com.meldalor.tickets.commons.network.dto.UnreadTicketIdsDTO
import io.reactivex.Single

internal class MapTicketTemplatesMapper(
    private val repository: TicketsRepository,
    private val templateGroupDtos: List<TemplateGroupDTO>,
    private val ticketDto: TicketDTO
) : (UnreadTicketIdsDTO) -> Single<FallibleInstance<Ticket>> {

    override fun invoke(unreadTicketIdsDto: UnreadTicketIdsDTO): Single<FallibleInstance<Ticket>> {
        val allTemplates = repository.extractTemplates(templateGroupDtos)
        // A templateId that matches no template leaves ticketTemplate null, and findParentOf is
        // then called with a null id. mapTicket receives both values as they are.
        val ticketTemplate = allTemplates.firstOrNull { it.objectId == ticketDto.templateId }
        val parentTemplateGroup = repository.findParentOf(templateGroupDtos, ticketTemplate?.objectId)
        return Single.just(
            repository.dtoToDomain.mapTicket(ticketDto, ticketTemplate, parentTemplateGroup, unreadTicketIdsDto)
                .asFallibleInstance()
        )
    }

}
