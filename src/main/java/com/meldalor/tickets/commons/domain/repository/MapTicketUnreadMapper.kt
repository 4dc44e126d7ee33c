/*
 * Acts as the middle step of a ticket-mapping chain: given template groups, it fetches the unread
 * ticket ids and passes them, together with the groups and the DTO, to MapTicketTemplatesMapper.
 */
package com.meldalor.tickets.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.meldalor.tickets.commons.network.dto.TicketDTO
import io.reactivex.Single

internal class MapTicketUnreadMapper(
    private val repository: TicketsRepository,
    private val ticketDto: TicketDTO
) : (List<TemplateGroupDTO>) -> Single<FallibleInstance<Ticket>> {

    override fun invoke(templateGroupDtos: List<TemplateGroupDTO>): Single<FallibleInstance<Ticket>> {
        // The result goes through flatMapInstance, so the domain Ticket itself is built in
        // MapTicketTemplatesMapper, not here.
        return repository.getUnreadTicketIdDto(false).flatMapInstance(
            MapTicketTemplatesMapper(repository, templateGroupDtos, ticketDto)
        )
    }

}
