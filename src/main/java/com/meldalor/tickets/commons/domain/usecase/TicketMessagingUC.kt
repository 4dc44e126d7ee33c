/*
 * Keeps the message being composed in one ticket's chat (its text and a set of attachment files,
 * each in a BehaviorRelay) and turns that state into repository calls. A draft is a client message
 * that is neither sent nor deleted. Sending reuses the draft or creates one, attaches any files,
 * then sends it, and deletes the message if a step returns an Error. tryToSaveDraftMessage makes
 * the draft match the current text, and notifyOnMessagesRetrieved fills the input from the draft
 * on its first call only.
 */
package com.meldalor.tickets.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.flatMapCompletableInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.api.domain.TicketMessageSendResult
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.api.domain.usecase.ITicketMessagingUC
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class TicketMessagingUC @AssistedInject constructor(
    private val ticketsRepository: ITicketsRepository,
    @Assisted private val ticketId: String
) : ITicketMessagingUC {

    /**
     * Set by the first notifyOnMessagesRetrieved call, so later message lists never overwrite text
     * the user has typed since.
     */
    private var areMessagesRetrieved: Boolean = false

    override val rxMessage: BehaviorRelay<String> = BehaviorRelay.createDefault("")

    override val rxAttachments: BehaviorRelay<MutableSet<File>> =
        BehaviorRelay.createDefault(mutableSetOf())

    override fun notifyOnMessagesRetrieved(messages: List<TicketMessage>) {
        // Prefills only when input is still empty and only from a plain-text draft; any other
        // content type leaves the input unchanged.
        if (!areMessagesRetrieved && rxMessage.value.isNullOrEmpty()) {
            (findDraftMessage(messages)?.messageContent as? TicketMessage.MessageContent.PlainText)?.text?.let(::updateInputMessage)
        }

        areMessagesRetrieved = true
    }

    override fun updateInputMessage(message: String) {
        // Trimmed before publishing, so "  hi " is stored as "hi"; sendMessage and
        // tryToSaveDraftMessage both read this trimmed value.
        rxMessage.accept(message.trim())
    }

    override fun addAttachments(files: List<File>) {
        // The current set is changed in place and pushed again so subscribers get a new emission;
        // adding a file already present still emits.
        rxAttachments.value?.apply {
            addAll(files)
            rxAttachments.accept(this)
        }
    }

    override fun removeAttachment(file: File) {
        rxAttachments.value?.apply {
            remove(file)
            rxAttachments.accept(this)
        }
    }

    /**
     * Pipeline order: fetch ticket, write the text into a draft, upload attachments, send, and on
     * success clear the attachments.
     */
    override fun sendMessage(): Single<FallibleInstance<TicketMessageSendResult>> =
        ticketsRepository
            .getTicket(ticketId)
            .flatMapInstance { ticket ->
                findDraftMessage(ticket.messages)?.let {
                    // An existing draft gets the current text, so sending never leaves a second
                    // unsent client message behind.
                    ticketsRepository.updateMessage(ticketId, it.id, rxMessage.value!!)
                } ?: ticketsRepository.createMessage(ticketId, rxMessage.value!!)
            }
            .flatMapInstance { message ->
                (rxAttachments.value ?: emptySet())
                    .let { attachments ->
                        if (attachments.isEmpty()) {
                            ticketsRepository.sendMessage(ticketId, message.id).mapInstance {
                                FallibleInstance.Success(
                                    TicketMessageSendResult(
                                        messageId = message.id
                                    )
                                )
                            }
                        } else {
                            // Every attachment is uploaded; the combiner returns the first Error
                            // among the results, else Success, and the message is sent only after
                            // Success. An Error from this branch or the plain send makes the
                            // following step delete the message.
                            Single.zip(
                                attachments.map { file ->
                                    ticketsRepository.attachDocument(ticketId, message.id, file)
                                }
                            ) { results ->
                                results
                                    .map { it as FallibleInstance<*> }
                                    .filterIsInstance<FallibleInstance.Error<*>>()
                                    .firstOrNull()
                                    ?.let { FallibleInstance.Error<TicketMessageSendResult>(it.errorData) }
                                    ?: FallibleInstance.Success(
                                        TicketMessageSendResult(
                                            messageId = message.id
                                        )
                                    )
                            }.flatMapInstance {
                                ticketsRepository.sendMessage(
                                    ticketId,
                                    message.id
                                ).mapInstance {
                                    FallibleInstance.Success(
                                        TicketMessageSendResult(
                                            messageId = message.id
                                        )
                                    )
                                }
                            }
                        }
                    }.flatMap { instance ->
                        when (instance) {
                            is FallibleInstance.Error -> ticketsRepository.deleteMessage(
                                ticketId,
                                message.id
                            ).mapInstance { instance }
                            is FallibleInstance.Success -> Single.just(instance)
                        }
                    }
            }
            .doOnSuccess { instance ->
                instance.getInstanceOrNull()?.messageId?.let {
                    // Only a Success carries a messageId, so after a failure the attachments stay
                    // selected for a retry; the text is not cleared here.
                    rxAttachments.value?.apply {
                        clear() // все документы исчезают
                        rxAttachments.accept(this)
                    }
                }
            }

    /**
     * The text is read when this method is called, not when the Completable is subscribed.
     */
    override fun tryToSaveDraftMessage(): Completable = rxMessage.value.let { message ->
        ticketsRepository
            .getTicket(ticketId)
            .flatMapCompletableInstance { ticket ->
                with(findDraftMessage(ticket.messages)) {
                    // No draft with blank text does nothing; no draft with text creates one; a
                    // draft with blank text is deleted; a draft with text is updated.
                    if (this == null) {
                        if (message.isNullOrBlank()) {
                            Completable.complete()
                        } else {
                            ticketsRepository.createMessage(ticketId, message).ignoreElement()
                        }
                    } else {
                        if (message.isNullOrBlank()) {
                            ticketsRepository.deleteMessage(ticketId, id).ignoreElement()
                        } else {
                            ticketsRepository.updateMessage(ticketId, id, message).ignoreElement()
                        }
                    }
                }
            }
    }

    /**
     * If several messages qualify, the first in list order is taken as the draft.
     */
    private fun findDraftMessage(messages: List<TicketMessage>): TicketMessage? =
        messages.find { it.isFromClient && !it.isSent && !it.isDeleted }
}
