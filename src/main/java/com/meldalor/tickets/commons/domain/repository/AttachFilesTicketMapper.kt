/*
 * Attaches the configured files to a ticket that was just obtained, or passes the ticket through
 * unchanged when there are no files.
 */
package com.meldalor.tickets.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.tickets.commons.network.dto.TicketDTO
import io.reactivex.Single
import java.io.File

internal class AttachFilesTicketMapper(
    private val attachedFiles: List<File>,
    private val repository: TicketsRepository
) : (TicketDTO) -> Single<FallibleInstance<TicketDTO>> {

    override fun invoke(ticket: TicketDTO): Single<FallibleInstance<TicketDTO>> {
        // The empty check avoids creating a message at all. Otherwise, the created message's
        // result is chained through flatMapInstance into AttachFilesDocumentsMapper, which uploads
        // every file onto that message.
        return if (attachedFiles.isEmpty()) {
            Single.just(ticket.asFallibleInstance())
        } else {
            // Attachments are sent as part of an empty message on the ticket
            repository.createMessage(ticket.objectId, "").flatMapInstance(
                AttachFilesDocumentsMapper(attachedFiles, repository, ticket)
            )
        }
    }

}
