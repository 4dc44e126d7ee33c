/*
 * Declares the ticket-detail view-model contract. ticketDetails(id) pairs with mainData, comments
 * and ticketStatus, each wrapped in Resource. Attachments are fetched by id onto downloadedFile,
 * or staged for a comment through attach and remove onto commentAttachments. sendComment and
 * closeTicket act on a ticket id.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.AttachmentVO
import com.meldalor.data.vo.CommentVO
import com.meldalor.sdk.customer_support.model.Ticket

import io.reactivex.Observable

import java.io.File
import java.io.Serializable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ITicketViewModel : IViewModel {

    /**
     * Serializable, so a status can pass through Java serialization; both subclasses hold no data.
     */
    sealed class TicketStatus : Serializable {
        class CommentSent : TicketStatus()
        class Closed : TicketStatus()
    }

    /**
     * Holds only whether more comments may be sent and is the item type emitted by
     * pendingMessageStatus.
     */
    data class PendingMessageStatus(val canSendMore: Boolean)

    val mainData: Observable<Resource<Ticket>>
    val comments: Observable<Resource<List<CommentVO>>>
    val ticketStatus: Observable<Resource<TicketStatus>>
    fun ticketDetails(id: Long)

    enum class Type {
        GENERAL, WITHDRAWAL
    }

    fun closeTicket(ticketId: Long)

    val downloadedFile: Observable<File>
    fun downloadAttachment(id: Long)

    val commentAttachments: Observable<List<AttachmentVO>>
    val pendingMessageStatus: Observable<PendingMessageStatus>
    fun attachFileToComment(attachment: AttachmentVO.Normal)
    fun removeFileFromComment(attachment: AttachmentVO.Normal)
    fun sendComment(ticketId: Long, message: String, attachments: List<AttachmentVO>)
}
