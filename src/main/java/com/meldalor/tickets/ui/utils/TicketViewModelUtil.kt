/*
 * Turns a support ticket from the SDK into screen state in two stages. First, the ticket becomes a
 * TicketData wrapped in a Resource. Then that Resource is mapped into a header state or into a
 * flat list of chat view objects for the ticket screen. The list builder places dividers, date
 * chips, messages and attachments in display order and numbers their ids with local counters, so
 * the same input always yields the same ids. Each attachment's state comes from an in-progress id
 * set and from whether a file exists under the cache's "supportchat" folder.
 */
package com.meldalor.tickets.ui.utils

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import com.meldalor.chat.ui.widget.ChatDateVO
import com.meldalor.chat.ui.widget.ChatOperatorPlainMessageVO
import com.meldalor.chat.ui.widget.ChatUserPlainMessageVO
import com.meldalor.chat.ui.widget.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.chat.ui.widget.attachment.ChatUserAttachmentMessageVO
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.sdk.customer_support.model.TicketStatus
import com.meldalor.tickets.ui.model.TicketAttachmentData
import com.meldalor.tickets.ui.model.TicketClosingStatus
import com.meldalor.tickets.ui.model.TicketData
import com.meldalor.tickets.ui.model.TicketHeaderState
import com.meldalor.tickets.ui.model.TicketItemsState
import com.meldalor.tickets.ui.model.TicketMessageData
import com.meldalor.utils.preview.PreviewUtils
import com.meldalor.utils.wrapIntoResource
import java.io.File
import java.util.Calendar
import java.util.Locale

object TicketViewModelUtil {

    /**
     * Formats the one ticket timestamp twice, as a day-month string and as a time-only string.
     * Null field values and null message texts become empty, and newlines become "<br>" so the
     * text can be shown as HTML. A null file list becomes an empty list. When settings are null,
     * both the upload size limit and the extension set stay null.
     */
    fun map(
        ticket: Ticket,
        dateFormatFactory: DateFormatFactory,
        clientId: String
    ): Resource<TicketData> {
        return TicketData(
            id = ticket.getId(),
            theme = ticket.getTheme(),
            type = ticket.getType(),
            date = dateFormatFactory.getDateMonth().format(ticket.getTimestampMillis()),
            time = dateFormatFactory.getDateTimeFullTimeOnly().format(ticket.getTimestampMillis()),
            status = ticket.getStatus(),
            fields = ticket.getFields().map { it.getCaption() to (it.getValue() ?: "").replace("\n", "<br>") },
            initialAttachments = ticket.getFiles()?.map { TicketAttachmentData(it.getId(), it.getName()) }
                ?: emptyList(),
            messages = mapMessages(ticket, clientId),
            supportFileUpload = ticket.supportsFileUpload(),
            maxUploadFileSize = ticket.getSettings()?.getMaxFileSizeBytes(),
            allowedExtensions = ticket.getSettings()?.getAllowedFileExtensions()
                ?.mapTo(HashSet()) { it.lowercase(Locale.getDefault()) }
        ).wrapIntoResource()
    }

    /**
     * A comment counts as an operator message whenever its author differs from clientId. For
     * example, with clientId "42", an author of "42" gives a user message and any other author
     * gives an operator message.
     */
    private fun mapMessages(ticket: Ticket, clientId: String): List<TicketMessageData> {
        return ticket.getComments().map { comment ->
            TicketMessageData(
                isOperatorMessage = comment.getAuthor() != clientId,
                timestamp = comment.getTimestampMillis(),
                message = (comment.getMessage() ?: "").replace("\n", "<br>"),
                attachments = comment.files.map { TicketAttachmentData(it.getId(), it.getName()) }
            )
        }
    }

    /**
     * Only a Success resource produces a visible header; loading, error, failure and a signed-out
     * user all hide it. A close request that is in progress takes priority over the ticket status.
     * Otherwise an ACTIVE ticket can be closed and any other status shows as Closed.
     */
    fun map(
        resource: Resource<TicketData>,
        isTicketClosing: Boolean,
        isSignedIn: Boolean
    ): TicketHeaderState {
        if (!isSignedIn) return TicketHeaderState.Hidden
        return when (resource) {
            is Resource.Loading -> TicketHeaderState.Hidden
            is Resource.Success -> {
                TicketHeaderState.Visible(
                    theme = StringVO.Plain(resource.data.theme),
                    type = StringVO.Plain(resource.data.type),
                    ticketId = StringVO.Resource(R.string.support_tickets_ticket_id, resource.data.id.toString()),
                    date = StringVO.Plain(resource.data.date),
                    time = StringVO.Plain(resource.data.time),
                    indicatorColor = CommonTicketUtil.getColorByTicketStatus(resource.data.status),
                    fields = resource.data.fields,
                    closingStatus =
                        if (isTicketClosing) TicketClosingStatus.InProgress
                        else if (resource.data.status == TicketStatus.ACTIVE) TicketClosingStatus.Closable
                        else TicketClosingStatus.Closed
                )
            }
            is Resource.Error -> TicketHeaderState.Hidden
            is Resource.Failure -> TicketHeaderState.Hidden
        }
    }

    /**
     * A signed-out user always gets one AuthRequiredVO, whatever the resource holds. Error and
     * Failure build the same retryable problem state. Its description is a callback, so the error
     * text is resolved only when the UI supplies its argument.
     */
    fun map(
        resource: Resource<TicketData>,
        inProgressAttachments: Set<String>,
        isSignedIn: Boolean,
        cacheDirAbsolutePath: String,
        dateFormatFactory: DateFormatFactory,
        messageWasSent: Boolean
    ): TicketItemsState {
        if (!isSignedIn) {
            return TicketItemsState(items = listOf(AuthRequiredVO()))
        }
        return when (resource) {
            is Resource.Loading -> TicketItemsState(items = listOf(LoadingVO))
            is Resource.Success -> map(
                ticket = resource.data,
                inProgressAttachments = inProgressAttachments,
                cacheDirAbsolutePath = cacheDirAbsolutePath,
                dateFormatFactory = dateFormatFactory,
                messageWasSent = messageWasSent
            )
            is Resource.Error -> TicketItemsState(
                items = listOf(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        description = StringVO.Callback { resource.getErrorData().getUiDescription(it) },
                        retryButtonEnabled = true
                    )
                )
            )
            is Resource.Failure -> TicketItemsState(
                items = listOf(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        description = StringVO.Callback { resource.getErrorData().getUiDescription(it) },
                        retryButtonEnabled = true
                    )
                )
            )
        }
    }

    /**
     * Builds the chat list. The ticket's initial attachments come first as user attachment
     * bubbles, followed by each message in order with its date chips, spacers and attachments.
     * messageWasSent is passed through unchanged into the result.
     */
    private fun map(
        ticket: TicketData,
        inProgressAttachments: Set<String>,
        cacheDirAbsolutePath: String,
        dateFormatFactory: DateFormatFactory,
        messageWasSent: Boolean
    ): TicketItemsState {
        val list = mutableListOf<IViewObject>()

        // messageCounter is shared by attachment, date and message items, so ids stay unique
        // across the different prefixes, for example "support_message_0" followed by
        // "support_date_message_1".
        var messageCounter = 0
        var dividerCounter = 0
        // Starts empty, so the first message always differs from it and always gets a date chip.
        var lastDateStr = ""
        // One Calendar instance is reused for every message and reads fields in the default time
        // zone.
        val todayCalendarForMessage = Calendar.getInstance()

        // Places the given items between two dividers
        fun MutableList<IViewObject>.dateSeparatorCreator(block: () -> Unit) {
            // Both 16dp dividers draw from dividerCounter, so their ids never clash with other
            // spacers.
            add(DividerVO.getDivider("support_divider_${dividerCounter++}", SizeVO.Dip(16)))
            block()
            add(DividerVO.getDivider("support_divider_${dividerCounter++}", SizeVO.Dip(16)))
        }

        ticket.initialAttachments.forEachIndexed { index, attachment ->
            val file = resolveCachedAttachment(cacheDirAbsolutePath, attachment.name)
            list.add(
                ChatUserAttachmentMessageVO(
                    id = "support_message_${messageCounter++}",
                    item = if (inProgressAttachments.contains(attachment.id.toString())) {
                        ChatAttachmentMessageItem.Loading(fileName = attachment.name)
                    } else if (file != null && file.exists()) {
                        ChatAttachmentMessageItem.Downloaded(
                            fileName = attachment.name,
                            fileType = PreviewUtils.getFileTypeByFileName(attachment.name),
                            file = file
                        )
                    } else {
                        ChatAttachmentMessageItem.NotLoaded(
                            id = attachment.id.toString(),
                            fileName = attachment.name,
                            url = attachment.name
                        )
                    }
                )
            )

            // Spacers go only between attachments, so 3 attachments get 2 dividers and nothing
            // follows the last one.
            if (index != ticket.initialAttachments.lastIndex) {
                list.add(DividerVO.getDivider("support_divider_${dividerCounter++}", SizeVO.Dip(8)))
            }
        }

        ticket.messages.forEachIndexed { index, current ->
            todayCalendarForMessage.timeInMillis = current.timestamp
            // Builds a year_month_day key that is used only for equality, so Calendar's zero-based
            // month does no harm. For example, messages at 23:50 and at 00:10 the next day get
            // different keys.
            val currentDateStr =
                todayCalendarForMessage.get(Calendar.YEAR).toString() + "_" +
                    todayCalendarForMessage.get(Calendar.MONTH) + "_" + todayCalendarForMessage.get(
                        Calendar.DAY_OF_MONTH
                    )

            val isNewDay = lastDateStr != currentDateStr
            // A day change inserts a 16dp divider, the verbal date chip and another 16dp divider
            // before the message.
            if (isNewDay) {
                list.dateSeparatorCreator {
                    list.add(
                        ChatDateVO(
                            id = "support_date_message_${messageCounter++}",
                            text = StringVO.Plain(
                                dateFormatFactory.getDateTimeWithoutYearVerbal()
                                    .format(current.timestamp)
                            )
                        )
                    )
                }
            }

            lastDateStr = currentDateStr

            val previous = ticket.messages.getOrNull(index - 1)
            // A spacer is added only after an earlier message on the same day, and only when the
            // list does not already end with a divider. That rules out the first message and any
            // message right after a date chip. The spacer is 8dp when the sender is the same as
            // before and 16dp when it changes.
            if (previous != null && !isNewDay && list.last() !is DividerVO) {
                list.add(
                    DividerVO.getDivider(
                        idDivider = "support_divider_${dividerCounter++}",
                        height = if (previous.isOperatorMessage == current.isOperatorMessage) SizeVO.Dip(8) else SizeVO.Dip(
                            16
                        )
                    )
                )
            }

            // The sender decides which side the bubble is drawn on. Both kinds share the
            // "support_plain_message_" prefix.
            if (current.isOperatorMessage) {
                list.add(
                    ChatOperatorPlainMessageVO(
                        id = "support_plain_message_${messageCounter++}",
                        text = StringVO.Plain(current.message)
                    )
                )
            } else {
                list.add(
                    ChatUserPlainMessageVO(
                        id = "support_plain_message_${messageCounter++}",
                        text = StringVO.Plain(current.message)
                    )
                )
            }

            // Separates the message text from its first attachment.
            if (current.attachments.isNotEmpty()) {
                list.add(DividerVO.getDivider("support_divider_${dividerCounter++}", SizeVO.Dip(8)))
            }

            current.attachments.forEachIndexed { attachmentIndex, attachment ->
                val file = resolveCachedAttachment(cacheDirAbsolutePath, attachment.name)
                // Uses the same state choice as the initial attachments. The bubble type below
                // then follows the message's sender.
                val attachmentItem = if (inProgressAttachments.contains(attachment.id.toString())) {
                    ChatAttachmentMessageItem.Loading(fileName = attachment.name)
                } else if (file != null && file.exists()) {
                    ChatAttachmentMessageItem.Downloaded(
                        fileName = attachment.name,
                        fileType = PreviewUtils.getFileTypeByFileName(attachment.name),
                        file = file
                    )
                } else {
                    ChatAttachmentMessageItem.NotLoaded(
                        id = attachment.id.toString(),
                        fileName = attachment.name,
                        url = attachment.name
                    )
                }

                list.add(
                    if (current.isOperatorMessage) {
                        ChatOperatorAttachmentMessageVO(
                            id = "support_message_${messageCounter++}",
                            item = attachmentItem
                        )
                    } else {
                        ChatUserAttachmentMessageVO(
                            id = "support_message_${messageCounter++}",
                            item = attachmentItem
                        )
                    }
                )

                // As with the initial attachments, no spacer follows the last attachment of a
                // message.
                if (attachmentIndex != current.attachments.lastIndex) {
                    list.add(DividerVO.getDivider("support_divider_${dividerCounter++}", SizeVO.Dip(8)))
                }
            }
        }

        return TicketItemsState(list, messageWasSent)
    }

    /**
     * Returns the cached file for an attachment name, or null when the name's canonical path falls
     * outside the supportchat folder. A null result makes the caller show the attachment as
     * NotLoaded.
     */
    private fun resolveCachedAttachment(cacheDirAbsolutePath: String, name: String): File? {
        val baseDir = File("$cacheDirAbsolutePath/supportchat")
        val file = File("$cacheDirAbsolutePath/supportchat/$name")
        // Appending the separator stops a sibling folder such as "supportchat2" from matching.
        // With cache "/c", the name "a.pdf" resolves to "/c/supportchat/a.pdf" and is returned,
        // while "../x" resolves to "/c/x" and gives null.
        return if (file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) file else null
    }
}
