/*
 * Turns support-ticket data into view objects for a withdrawal ticket screen. A network Ticket is
 * first converted into TicketData: newlines become <br>, and comments become messages marked as
 * operator or user by comparing their author with the client id. The TicketData, wrapped in a
 * FallibleInstance, then feeds two separate mappings. One builds the toolbar state. The other
 * builds the flat chat list: a withdrawal ticket card first, then date headers, text and
 * attachment items, with spacing dividers between them. Attachment state depends on in-progress
 * ids passed in and on files present in the cache directory.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.utils

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredVO
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItemDeliveryStatus
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorPlainMessageVO
import com.meldalor.core.support.api.ui.vo.ChatUserPlainMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.meldalor.tickets.commons.network.support.data.TicketStatus
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.meldalor.withdrawaltickets.impl.fon.R
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.WithdrawalTicketVO
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketAttachmentData
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketData
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketMessageData
import java.io.File
import java.util.Calendar

object TicketViewModelUtil {

    /**
     * An Error gives null. A Success copies the id as text, the date, the time and the unread
     * flag, and maps the status through toTicketState.
     */
    fun map(fiTicketData: FallibleInstance<TicketData>): TicketToolbarStateVO? {
        return when (fiTicketData) {
            is FallibleInstance.Success -> TicketToolbarStateVO(
                ticketId = fiTicketData.instance.id.toString(),
                date = fiTicketData.instance.date.asVO(),
                time = fiTicketData.instance.time.asVO(),
                state = fiTicketData.instance.status.toTicketState(),
                hasUnreadMessages = fiTicketData.instance.hasUnreadMessages
            )
            is FallibleInstance.Error -> null
        }
    }

    /**
     * Date and time are two formattings of the same timestamp. The !! on status throws if the
     * ticket has none. Missing files become an empty list, while missing settings leave max size
     * and extensions null. Extensions are lowercased into a HashSet, so JPG and jpg collapse to
     * one entry, jpg.
     */
    fun map(ticket: Ticket, dateFormatFactory: IDateFormatFactory, clientId: String): TicketData {
        return TicketData(
            ticket.id,
            ticket.theme,
            ticket.type,
            dateFormatFactory.dateMonth.format(ticket.getTimestampMillis()),
            dateFormatFactory.dateTimeFullTimeOnly.format(ticket.getTimestampMillis()),
            ticket.status!!,
            ticket.fields.map {
                // A null value becomes an empty string, which the card later skips as blank. Each
                // newline becomes <br>, so "a\nb" gives "a<br>b".
                it.caption to (it.value ?: "").replace("\n", "<br>")
            },
            ticket.files?.map {
                TicketAttachmentData(
                    it.id,
                    it.name
                )
            } ?: listOf(),
            mapMessages(ticket, clientId),
            ticket.supportsFileUpload,
            ticket.settings?.maxFileSizeBytes,
            ticket.settings?.allowedFileExtensions?.mapTo(HashSet()) { it.lowercase() },
            ticket.hasUnreadComments
        )
    }

    /**
     * Comments with neither text nor files are dropped. A message counts as an operator message
     * whenever its author differs from clientId, so any author other than the client lands on the
     * operator side.
     */
    private fun mapMessages(ticket: Ticket, clientId: String): List<TicketMessageData> {
        return ticket.comments.filter { !it.message.isNullOrEmpty() || !it.files.isNullOrEmpty() }.map {
            TicketMessageData(
                it.author != clientId,
                it.getTimestampMillis(),
                it.message?.replace("\n", "<br>"),
                it.files.map {
                    TicketAttachmentData(
                        it.id,
                        it.name
                    )
                },
            )
        }
    }

    fun map(
        fiTicketData: FallibleInstance<TicketData>,
        inProgressAttachments: Set<String>,
        isSignedIn: Boolean,
        cacheDirAbsolutePath: String,
        dateFormatFactory: IDateFormatFactory,
        currencyFormatter: ICurrencyFormatter
    ): List<IViewObject> {
        // Sign-in is checked before the data: a signed-out user gets only the auth prompt, even
        // when the ticket loaded.
        if (!isSignedIn) return listOf(AuthRequiredVO())
        return when (fiTicketData) {
            is FallibleInstance.Success -> map(
                fiTicketData.instance,
                inProgressAttachments,
                cacheDirAbsolutePath,
                dateFormatFactory,
                currencyFormatter
            )
            is FallibleInstance.Error -> {
                // A failed load yields a single problem-state item, with neither card nor chat.
                listOf(
                    fiTicketData.errorData.toProblemStateVO()
                )
            }
        }
    }

    private fun map(
        ticket: TicketData,
        inProgressAttachments: Set<String>,
        cacheDirAbsolutePath: String,
        dateFormatFactory: IDateFormatFactory,
        currencyFormatter: ICurrencyFormatter
    ): List<IViewObject> {
        // Items are appended strictly in display order, so every divider check below looks at the
        // item just before it.
        val ticketViewModelVOs = mutableListOf<IViewObject>()

        // Item ids come from two counters. One is shared by date headers, text and attachment
        // items, and the other by dividers. Both restart at zero on each call, so the same ticket
        // yields the same ids on every rebuild.
        var supportMessageCount = 0
        var supportDividerCount = 0

        // Holds the previous message's day key. Starting empty means the first message always
        // opens a date header.
        var previousCalendarMonth = ""
        // One Calendar in the default time zone is reused for every message, so day boundaries
        // follow the device's zone.
        val calendar = Calendar.getInstance()

        ticketViewModelVOs.add(mapWithdrawalTicketVO(ticket, currencyFormatter))

        ticket.messages.forEachIndexed { messageIdx, messageData ->
            calendar.timeInMillis = messageData.timestamp
            // Key of the calendar day the message belongs to
            val calendarMonth =
                "${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}_${calendar.get(Calendar.DAY_OF_MONTH)}"
            // Calendar.MONTH is zero-based, so the fifth of March gives a key ending in _2_5. Only
            // equality between keys matters here.
            val messageOfNewDay = calendarMonth != previousCalendarMonth
            if (messageOfNewDay) {
                // A new day adds a 24dp divider, the date header and another 24dp divider. The
                // header takes its id from the message counter.
                ticketViewModelVOs.mapBetween(
                    nextDividerId = { "support_divider_${supportDividerCount++}" }
                ) {
                    ticketViewModelVOs.add(
                        ChatDateVO(
                            id = "support_date_message_${supportMessageCount++}",
                            text = IStringVO.Plain(
                                dateFormatFactory.dateTimeWithoutYearVerbal.format(messageData.timestamp)
                            )
                        )
                    )
                }
            }
            val prevMessage = ticket.messages.getOrNull(messageIdx - 1)
            // Within one day, consecutive messages get 8dp between them when sent by the same side
            // and 16dp when the side switches; for example, user then operator gets 16dp. The
            // last-item check stops a divider from being stacked on another one.
            if (prevMessage != null && !messageOfNewDay && ticketViewModelVOs.lastOrNull() !is DividerVO) {
                ticketViewModelVOs.add(
                    DividerVO.Horizontal(
                        id = "support_divider_${supportDividerCount++}",
                        height = if (prevMessage.isOperatorMessage == messageData.isOperatorMessage)
                            ISizeVO.Dip(8)
                        else
                            ISizeVO.Dip(16)
                    )
                )
            }
            // Text is added only when present, so an attachment-only message starts straight with
            // its attachments.
            if (messageData.message != null) {
                if (messageData.isOperatorMessage) {
                    ticketViewModelVOs.add(
                        ChatOperatorPlainMessageVO(
                            id = "support_plain_message_${supportMessageCount++}",
                            text = IStringVO.Plain(messageData.message)
                        )
                    )
                } else {
                    ticketViewModelVOs.add(
                        ChatUserPlainMessageVO(
                            id = "support_plain_message_${supportMessageCount++}",
                            text = IStringVO.Plain(messageData.message)
                        )
                    )
                }
            }
            // An 8dp divider separates the text from the first attachment. Right after a date
            // header the last item is already a divider, so none is added.
            if (messageData.attachments.isNotEmpty() && ticketViewModelVOs.lastOrNull() !is DividerVO) {
                ticketViewModelVOs.add(
                    DividerVO.Horizontal(
                        id = "support_divider_${supportDividerCount++}",
                        height = ISizeVO.Dip(8)
                    )
                )
            }
            messageData.attachments.forEachIndexed { attachmentIdx, attachment ->
                val localFile = File(cacheDirAbsolutePath + "/supportchat/" + attachment.name)
                // State is chosen in this order: an id in inProgressAttachments means loading; a
                // file with the attachment's name under supportchat in the cache means downloaded;
                // otherwise it is not loaded. The lookup is by name, so two attachments with the
                // same name match the same cached file.
                val item = when {
                    inProgressAttachments.contains(attachment.id.toString()) -> {
                        ChatAttachmentMessageItem.Loading(
                            fileName = attachment.name
                        )
                    }
                    localFile.exists() -> {
                        ChatAttachmentMessageItem.Downloaded(
                            id = attachment.id.toString(),
                            fileName = attachment.name,
                            fileType = PreviewUtils.getFileTypeByFileName(attachment.name),
                            file = localFile,
                            deliveryStatus = ChatAttachmentMessageItemDeliveryStatus.NONE
                        )
                    }
                    else -> {
                        // The url slot receives the attachment name as it stands.
                        ChatAttachmentMessageItem.NotLoaded(
                            id = attachment.id.toString(),
                            url = attachment.name,
                            fileName = attachment.name,
                            deliveryStatus = ChatAttachmentMessageItemDeliveryStatus.NONE
                        )
                    }
                }
                // Attachment items draw ids from the same counter as text and date items, which
                // keeps those ids unique across the list.
                val attachmentVO = if (messageData.isOperatorMessage) ChatOperatorAttachmentMessageVO(
                    id = "support_message_${supportMessageCount++}",
                    item = item
                )
                else ChatUserAttachmentMessageVO(
                    id = "support_message_${supportMessageCount++}",
                    item = item
                )
                ticketViewModelVOs.add(attachmentVO)
                // Dividers go only between attachments, never after the last one; three
                // attachments get two 8dp dividers.
                if (attachmentIdx != messageData.attachments.lastIndex)
                    ticketViewModelVOs.add(
                        DividerVO.Horizontal(
                            id = "support_divider_${supportDividerCount++}",
                            height = ISizeVO.Dip(8)
                        )
                    )
            }
            // Updated after the message, so the next message compares against this message's day.
            previousCalendarMonth = calendarMonth
        }
        return ticketViewModelVOs
    }

    /**
     * Surrounds whatever function adds with two 24dp dividers, calling nextDividerId once for
     * each, so the lambda must return a fresh id on every call.
     */
    private fun MutableList<IViewObject>.mapBetween(
        nextDividerId: () -> String,
        function: () -> Unit
    ) {
        add(
            DividerVO.Horizontal(
                id = nextDividerId(),
                height = ISizeVO.Dip(24)
            )
        )
        function()
        add(
            DividerVO.Horizontal(
                id = nextDividerId(),
                height = ISizeVO.Dip(24)
            )
        )
    }

    private fun mapWithdrawalTicketVO(
        ticket: TicketData,
        currencyFormatter: ICurrencyFormatter
    ): WithdrawalTicketVO {
        // The theme leads the field list when not blank. Custom fields follow in their order, and
        // any with a blank caption or value is skipped.
        val fields = buildList {
            if (!ticket.theme.isBlank()) {
                add(
                    WithdrawalTicketVO.WithdrawalFieldVO(
                        IStringVO.Resource(R.string.ticket_theme),
                        ticket.theme.asVO()
                    )
                )
            }
            ticket.fields.forEach {
                if (it.first.isBlank() || it.second.isBlank()) return@forEach
                add(WithdrawalTicketVO.WithdrawalFieldVO(it.first.asVO(), it.second.asVO()))
            }
        }
        // The card is closable in every status except DRAFT, CLOSED and PROCESSING.
        return WithdrawalTicketVO(
            id = ticket.id,
            fields = fields,
            isClosable = ticket.status != TicketStatus.DRAFT &&
                ticket.status != TicketStatus.CLOSED && ticket.status != TicketStatus.PROCESSING
        )
    }
}
