package com.meldalor.tickets.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.tickets.commons.network.dto.MessageDocumentDTO
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.meldalor.tickets.commons.network.dto.TicketDTO
import com.meldalor.tickets.commons.network.dto.TicketFieldValueDTO
import com.meldalor.tickets.commons.network.dto.TicketMessageDTO
import com.meldalor.tickets.commons.network.dto.TicketObjectsDTO
import com.meldalor.tickets.commons.network.dto.UnreadTicketIdsDTO
import com.meldalor.tickets.commons.network.version.Versioned
import io.reactivex.Single
import java.io.File

/**
 * The support tickets server: templates, tickets, their messages and documents.
 */
interface ITicketsDataSource {
    fun getTemplates(includeDeleted: Boolean): Single<FallibleInstance<List<TemplateGroupDTO>>>

    fun getTickets(fromVersion: String): Single<FallibleInstance<Versioned<List<TicketDTO>>>>

    fun getTicket(fromVersion: String, ticketId: String): Single<FallibleInstance<Versioned<TicketObjectsDTO>>>

    fun createTicket(templateName: String, caption: String, description: String, fields: List<TicketFieldValueDTO>): Single<FallibleInstance<TicketDTO>>

    fun updateTicket(ticketId: String, caption: String, description: String, fields: List<TicketFieldValueDTO>): Single<FallibleInstance<TicketDTO>>

    fun publishTicket(ticketId: String): Single<FallibleInstance<TicketDTO>>

    fun deleteTicket(ticketId: String): Single<FallibleInstance<TicketDTO>>

    fun closeTicket(ticketId: String): Single<FallibleInstance<TicketDTO>>

    fun createMessage(ticketId: String, messageText: String): Single<FallibleInstance<TicketMessageDTO>>

    fun updateMessage(ticketId: String, messageId: String, messageText: String): Single<FallibleInstance<TicketMessageDTO>>

    fun sendMessage(ticketId: String, messageId: String): Single<FallibleInstance<TicketMessageDTO>>

    fun readMessage(ticketId: String, messageId: String): Single<FallibleInstance<TicketMessageDTO>>

    fun deleteMessage(ticketId: String, messageId: String): Single<FallibleInstance<TicketMessageDTO>>

    fun attachDocument(ticketId: String, messageId: String, file: File): Single<FallibleInstance<MessageDocumentDTO>>

    fun deleteDocument(ticketId: String, messageId: String, documentId: String): Single<FallibleInstance<MessageDocumentDTO>>

    fun getUnreadTicketIdList(): Single<FallibleInstance<UnreadTicketIdsDTO>>
}
