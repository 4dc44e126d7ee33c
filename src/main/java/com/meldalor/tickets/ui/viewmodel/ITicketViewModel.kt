/*
 * Contract for a single-ticket screen. Header, items, outgoing events, new-message and attachment
 * states are published as LiveData. Callers drive it by fetching info, closing the ticket, editing
 * and sending the input message, and adding, removing or downloading attachments.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.tickets.ui.event.ExternalTicketEvent
import com.meldalor.tickets.ui.model.TicketHeaderState
import com.meldalor.tickets.ui.model.TicketItemsState
import java.io.File

interface ITicketViewModel : IViewModel {
    val headerState: LiveData<TicketHeaderState>
    val items: LiveData<TicketItemsState>
    val externalEvents: LiveData<ExternalTicketEvent>
    val newMessageState: LiveData<ChatNewMessagesState>
    val attachmentsState: LiveData<ChatAttachmentsState>

    fun fetchInfo(withLoading: Boolean)
    fun closeTicket()
    fun changeInputMessage(message: String)
    fun sendMessage()

    fun addAttachments(files: List<File>)
    fun removeAttachment(file: File)
    fun downloadAttachment(id: String)
}
