/*
 * Uploads a list of files as documents onto one message of a given ticket and reduces the per-file
 * results to one outcome. When invoked with a message, it starts one repository attach call per
 * file and zips them. It yields the original ticket, or the first upload's Error data if any
 * upload reported one.
 */
package com.meldalor.tickets.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.commons.network.dto.TicketDTO
import io.reactivex.Single
import java.io.File

internal class AttachFilesDocumentsMapper(
    private val attachedFiles: List<File>,
    private val repository: TicketsRepository,
    private val ticket: TicketDTO
) : (TicketMessage) -> Single<FallibleInstance<TicketDTO>> {

    override fun invoke(ticketMessage: TicketMessage): Single<FallibleInstance<TicketDTO>> {
        val rxDocuments = attachedFiles.map { attachedFile ->
            repository.attachDocument(ticket.objectId, ticketMessage.id, attachedFile)
        }
        return Single.zip(rxDocuments) { rawResults ->
            val results = rawResults.filterIsInstance<FallibleInstance<*>>()
            // Only the first failing upload's error data is kept. Later failures are dropped, and
            // successful uploads are not reported.
            val error = results.firstOrNull { it is FallibleInstance.Error<*> } as? FallibleInstance.Error<*>
            if (error == null) ticket.asFallibleInstance()
            else FallibleInstance.Error(error.errorData)
        }
    }

}
