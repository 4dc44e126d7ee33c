package com.meldalor.tickets.api.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.MessageDocument
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.api.domain.UnreadTicketIds
import io.reactivex.Single
import java.io.File

/**
 * Every call reports failure inside FallibleInstance rather than through the Single's error
 * channel.
 */
interface ITicketsRepository {

  /**
   * Возвращает список тикетов.
   * @param noCache if true, the cache is not used
   */
  fun getTickets(noCache: Boolean = false): Single<FallibleInstance<List<Ticket>>>
  fun getTicket(ticketId: String): Single<FallibleInstance<FullTicket>>
  fun getTemplates(excludeHiddenTemplates: Boolean): Single<FallibleInstance<List<TemplateItem>>>
  /**
   * Files are sent with the ticket body; an empty list attaches nothing.
   */
  fun createTicket(
    templateName: String,
    caption: String,
    description: String,
    fields: List<TicketFieldValue>,
    attachedFiles: List<File>,
  ): Single<FallibleInstance<Ticket>>
  fun updateTicket(
    ticketId: String,
    caption: String,
    description: String,
    fields: List<TicketFieldValue>,
    attachedFiles: List<File>,
  ): Single<FallibleInstance<Ticket>>
  /**
   * Publishing and closing return the updated ticket so callers can refresh its state.
   */
  fun publishTicket(ticketId: String): Single<FallibleInstance<Ticket>>
  fun closeTicket(ticketId: String): Single<FallibleInstance<Ticket>>
  fun deleteTicket(ticketId: String): Single<FallibleInstance<Ticket>>

  /**
   * Messages are created, then sent separately by id, so a created message can stay unsent as a
   * draft.
   */
  fun createMessage(ticketId: String, messageText: String): Single<FallibleInstance<TicketMessage>>
  fun updateMessage(ticketId: String, messageId: String, messageText: String): Single<FallibleInstance<TicketMessage>>
  fun sendMessage(ticketId: String, messageId: String): Single<FallibleInstance<TicketMessage>>
  fun deleteMessage(ticketId: String, messageId: String): Single<FallibleInstance<TicketMessage>>
  fun readMessage(ticketId: String, messageId: String): Single<FallibleInstance<TicketMessage>>

  fun attachDocument(
    ticketId: String,
    messageId: String,
    file: File
  ): Single<FallibleInstance<MessageDocument>>

  fun deleteDocument(
    ticketId: String,
    messageId: String,
    documentId: String
  ): Single<FallibleInstance<MessageDocument>>

  /**
   * By default a failed request yields the last known value instead of a failure.
   */
  fun getUnreadTicketIds(
    returnLastKnownValueOnFail: Boolean = true
  ): Single<FallibleInstance<UnreadTicketIds>>
}
