/*
 * Keeps a support ticket's latest details and turns them into a flat list of comment view objects,
 * flagging attachments that are downloading. loadDetails pushes each successful ticketDetails
 * response into detailsResponseRelay. comments combines that relay with the set of downloading
 * ids, so the list is rebuilt whenever either one changes. downloadAttachment adds its id to the
 * shared set for the lifetime of the download, which re-emits the list with updated flags.
 * mainDataRelay is written only inside comments' doOnNext, so it receives values only while
 * comments has a subscriber.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.ITicketRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CommentVO
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.sdk.customer_support.response.TicketDetailsResponse
import com.meldalor.utils.AttachmentsManager
import com.meldalor.utils.isOk
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.HashSet

class TicketRepository(
        private val userController: IUserController,
        private val handle: CustomerSupportHandle,
        private val attachmentsManager: AttachmentsManager
) : ITicketRepository {

    /**
     * Written by loadDetails and read by comments; it starts empty, so comments emits nothing
     * before the first loaded response.
     */
    private val detailsResponseRelay = BehaviorRelay.create<TicketDetailsResponse>()
    private val downloadingAttachmentsSet: MutableSet<Long> = HashSet()
    /**
     * Seeded with the set instance itself, so combineLatest already has a downloading value and
     * comments can emit as soon as the first details response arrives.
     */
    private val downloadingAttachmentsRelay = BehaviorRelay.createDefault(downloadingAttachmentsSet)
    private val mainDataRelay = BehaviorRelay.create<Resource<Ticket>>()

    override val comments: Observable<Resource<List<CommentVO>>> = Observable.combineLatest(
            detailsResponseRelay.doOnNext {
                // Maps errorCode 0 to Success with the ticket and any other code to Error with the
                // response's error fields. This side effect runs once per response for each
                // subscriber of comments.
                mainDataRelay.accept(if (it.errorCode == 0) Resource.Success(it.ticket, Resource.Source.ACTIVE) else Resource.Error(it.errorCode, it.errorValue, it.errorMessage))
            },
            downloadingAttachmentsRelay
    ) { response: TicketDetailsResponse, downloadingAttachments: Set<Long> ->
        response to downloadingAttachments
    }
            .map { (response, downloadingAttachments) ->
                if (response.isOk) {
                    // The ticket's own files come first as PRIMARY attachments, followed by each
                    // comment and its attachments in list order. For example, a ticket with 1 file
                    // and 2 comments carrying 1 file each yields 1 + (1+1) + (1+1) = 5 items.
                    listOf(
                        attachmentsToCommentVOs(response.ticket.files, CommentVO.Source.PRIMARY, downloadingAttachments),
                        commentsToCommentVOs(response.ticket.comments, downloadingAttachments)
                    ).flatten()
                            .let { Resource.Success(it, Resource.Source.ACTIVE) }
                } else Resource.Error(response.errorCode, response.errorValue, response.errorMessage)
            }

    override fun getMainData(): Observable<Resource<Ticket>> = mainDataRelay

    /**
     * doAfterSuccess hands the response to the caller first and then to the relay. A failed
     * request leaves the relay unchanged.
     */
    override fun loadDetails(id: Long): Single<TicketDetailsResponse> = handle.ticketDetails(id)
            .doAfterSuccess {
                detailsResponseRelay.accept(it)
            }

    /**
     * Fetches the content using the id as a string, writes it into attachmentsManager.directory,
     * and registers the resulting file through attachmentsManager.save on success.
     */
    override fun downloadAttachment(id: Long): Single<File> = handle.downloadContent(id.toString())
            .flatMap { it.getFile(attachmentsManager.directory) }
            .doOnSubscribe {
                // The id is marked as downloading when the download is subscribed, so the
                // attachment VOs can show progress. It is unmarked after success, error or dispose. The
                // same set instance is re-emitted each time.
                downloadingAttachmentsSet += id
                downloadingAttachmentsRelay.accept(downloadingAttachmentsSet)
            }
            .doOnSuccess { attachmentsManager.save(id, it) }
            .doFinally {
                downloadingAttachmentsSet -= id
                downloadingAttachmentsRelay.accept(downloadingAttachmentsSet)
            }

    private fun commentsToCommentVOs(commentsList: List<Ticket.Comment>, downloadingAttachments: Set<Long>): List<CommentVO> {
        // A comment whose author differs from the session client id is INCOMING, and any other
        // comment is OUTGOING. Without session info, agentId is null.
        val agentId = userController.sessionInfo?.clientId?.toString()
        // Each comment adds its text item, followed by its attachments with the same source, so
        // attachments stay directly under their comment.
        return commentsList.fold(mutableListOf()) { acc, cur ->
            acc += (if (agentId != cur.author) {
                listOf(CommentVO.Text.fromDTO(cur, CommentVO.Source.INCOMING)) +
                        attachmentsToCommentVOs(cur.files, CommentVO.Source.INCOMING, downloadingAttachments)
            } else {
                listOf(CommentVO.Text.fromDTO(cur, CommentVO.Source.OUTGOING)) +
                        attachmentsToCommentVOs(cur.files, CommentVO.Source.OUTGOING, downloadingAttachments)
            })
            acc
        }
    }

    /**
     * An attachment is flagged as downloading only when its id is in the snapshot passed in, not
     * in the live set.
     */
    private fun attachmentsToCommentVOs(files: List<Ticket.File>, source: CommentVO.Source, downloadingAttachments: Set<Long>) =
            files.fold(mutableListOf<CommentVO.Attachment>(), { acc, cur ->
                acc += CommentVO.Attachment.fromDTO(
                        cur,
                        attachmentsManager,
                        downloadingAttachments.contains(cur.id),
                        source
                )
                acc
            })

}
