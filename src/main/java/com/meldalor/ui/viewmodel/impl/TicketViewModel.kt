/*
 * Exposes a ticket's details, comments, status and comment attachments as observables, and runs
 * ticket actions through runAsync. Closing and commenting map the SDK response's errorCode to
 * Success or Error, turn thrown errors into Failure, and publish the result on ticketStatus.
 * Commenting also toggles pendingMessageStatus around the request and reloads details on success.
 * Attachments picked for the next comment live in a mutable list pushed through a BehaviorRelay.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.ITicketViewModel.TicketStatus
import com.meldalor.ui.viewmodel.contract.ITicketViewModel.PendingMessageStatus
import com.meldalor.data.repository.contract.ITicketRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.AttachmentVO
import com.meldalor.data.vo.CommentVO
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import timber.log.Timber
import java.io.File

class TicketViewModel(
    rx: RxEnvironment,
    private val ticketRepository: ITicketRepository,
    private val customerSupportHandle: CustomerSupportHandle

) : BaseLoadableViewModel(rx), ITicketViewModel {
    /**
     * PublishRelay keeps nothing, so subscribers see only statuses emitted after they subscribe.
     */
    private val ticketStatusRelay = PublishRelay.create<Resource<TicketStatus>>()
    private val commentAttachmentList: MutableList<AttachmentVO> = mutableListOf()
    /**
     * Seeded with the backing list, so a new subscriber gets the current selection at once; every
     * emission is that same list object.
     */
    private val commentAttachmentsRelay = BehaviorRelay.createDefault<List<AttachmentVO>>(commentAttachmentList)
    /**
     * Starts at true, so sending is allowed until a comment request subscribes.
     */
    private val pendingMessageRelay = BehaviorRelay.createDefault(PendingMessageStatus(true))
    private val downloadedFileRelay = PublishRelay.create<File>()

    override val downloadedFile: Observable<File>
        get() = downloadedFileRelay

    override val mainData: Observable<Resource<Ticket>> =
        ticketRepository.getMainData()

    override val ticketStatus: Observable<Resource<TicketStatus>> =
        ticketStatusRelay

    override val comments: Observable<Resource<List<CommentVO>>> =
        ticketRepository.comments

    override val pendingMessageStatus: Observable<PendingMessageStatus> =
        pendingMessageRelay

    override val commentAttachments: Observable<List<AttachmentVO>> =
        commentAttachmentsRelay

    override fun closeTicket(ticketId: Long) {
        customerSupportHandle.ticketClose(ticketId)
            .map<Resource<TicketStatus>> {
                // An errorCode of 0 means success; any other code becomes Resource.Error with the
                // response's code, value and message.
                if (it.errorCode == 0) Resource.Success(TicketStatus.Closed(), Resource.Source.ACTIVE)
                else Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
            }
            .onErrorReturn { Resource.Failure(it) }
            .doOnSubscribe { ticketStatusRelay.accept(Resource.Loading()) }
            .runAsync({
                ticketStatusRelay.accept(it)
            })
    }

    override fun downloadAttachment(id: Long) {
        ticketRepository.downloadAttachment(id)
            .runAsync(
                { downloadedFileRelay.accept(it) },
                { Timber.e(it) }
            )
    }

    override fun attachFileToComment(attachment: AttachmentVO.Normal) {
        // add on this list returns true each time, so a duplicate attachment is appended and the
        // list is emitted again.
        if (commentAttachmentList.add(attachment)) {
            commentAttachmentsRelay.accept(commentAttachmentList)
        }
    }

    override fun removeFileFromComment(attachment: AttachmentVO.Normal) {
        // Only the first equal entry is removed, and nothing is emitted when the attachment isn't
        // in the list.
        if (commentAttachmentList.remove(attachment)) {
            commentAttachmentsRelay.accept(commentAttachmentList)
        }
    }

    override fun sendComment(ticketId: Long, message: String, attachments: List<AttachmentVO>) {
        customerSupportHandle.ticketComment(
            ticketId, message,
            attachments.filterIsInstance<AttachmentVO.Normal>().map { it.file }
        )
            .map<Resource<TicketStatus>> {
                if (it.errorCode == 0) Resource.Success(TicketStatus.CommentSent(), Resource.Source.ACTIVE)
                else Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
            }
            .onErrorReturn { Resource.Failure(it) }
            .doOnSubscribe { updatePendingMessageStatus(false) }
            .doAfterTerminate { updatePendingMessageStatus(true) }
            .runAsync({
                // A sent comment refreshes the ticket details
                (it as? Resource.Success)?.also {
                    ticketDetails(ticketId)
                }
                ticketStatusRelay.accept(it)
            })
    }

    override fun ticketDetails(id: Long) {
        // The success callback is empty, so the loaded value isn't used here; only errors are
        // logged.
        ticketRepository.loadDetails(id)
            .runAsync(
                {},
                { Timber.e(it) }
            )
    }

    private fun updatePendingMessageStatus(canSendMore: Boolean) {
        pendingMessageRelay.accept(PendingMessageStatus(canSendMore))
    }
}
