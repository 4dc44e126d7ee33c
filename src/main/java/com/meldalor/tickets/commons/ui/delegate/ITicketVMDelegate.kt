/*
 * Declares the view-model contract for a single ticket chat screen. It exposes content, toolbar,
 * input state, attachments, message limit, progress and error streams, plus one-shot events for a
 * sent message, an updated ticket and a closed ticket. Many of these have a matching callback in
 * ITicketViewDelegate.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.tickets.commons.ui.vo.TicketChatNewMessageStateVO
import com.meldalor.tickets.commons.ui.vo.TicketContentVO
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.gojuno.koptional.Optional
import java.io.File

/**
 * ViewModel delegate for ticket handling.
 * Handles data loading, different ticket states and message send.
 */
interface ITicketVMDelegate : IFooterVMDelegate {

    val content: LiveData<TicketContentVO>

    /**
     * Wrapped in Optional so the toolbar state can be empty; the view callback takes a nullable
     * state to match.
     */
    val toolbarState: LiveData<Optional<TicketToolbarStateVO>>

    val newMessageState: LiveData<TicketChatNewMessageStateVO>

    /**
     * An event separate from newMessageState, used to replace the text in the input field.
     */
    val newMessageTextOverrideEvent: LiveData<String>

    val shouldShowBlockingProgress: LiveData<Boolean>

    val messagesMaxCount: LiveData<Optional<Int>>

    val error: LiveData<IErrorData>

    val messageSentEvent: LiveData<Unit>

    val ticketUpdatedEvent: LiveData<Unit>

    val ticketClosedEvent: LiveData<Unit>

    val attachmentsState: LiveData<ChatAttachmentsState>

    fun requestTicket()

    fun updateInputMessage(message: String)

    fun sendMessage()

    fun closeTicket()

    fun removeAttachment(file: File)

    fun addAttachments(files: List<File>)

    fun toggleCouponExpanded(marker: String)

    /**
     * @return Boolean - handled flag.
     */
    fun goBack(): Boolean
}
