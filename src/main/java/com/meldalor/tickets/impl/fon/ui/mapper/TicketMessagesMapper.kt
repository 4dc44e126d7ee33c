package com.meldalor.tickets.impl.fon.ui.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.welmedor.rtparser.base.impl.RTParser
import com.welmedor.rtrenderer.android.impl.RTViewObjectProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.ui.viewholder.InnerLoadingVO
import com.meldalor.tickets.api.domain.MessageDocument
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketMessagesMapper
import com.meldalor.tickets.commons.ui.vo.TicketAttachmentVO
import com.meldalor.tickets.commons.ui.vo.TicketMessageContentVO
import com.meldalor.tickets.commons.ui.vo.TicketOperatorMessageVO
import com.meldalor.tickets.commons.ui.vo.TicketUserMessageVO
import java.util.Calendar
import javax.inject.Inject

/**
 * The ticket chat in time order: a date row before the first message of each day, every message
 * that is not deleted as a user or operator bubble followed by its documents, and an inner
 * loading row while a message is being sent.
 */
class TicketMessagesMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory
) : ITicketMessagesMapper {

    private val richTextProvider = RTViewObjectProvider(RTParser())

    override fun mapMessages(
        allMessages: List<TicketMessage>,
        documents: List<MessageDocument>,
        isSendingMessage: Boolean
    ): List<IViewObject> {
        val documentsByMessageId = documents.groupBy { it.messageId }
        val calendar = Calendar.getInstance()
        var previousDay = ""
        return buildList {
            allMessages
                .filter { !it.isDeleted }
                .sortedBy { it.createdMillis }
                .forEach { message ->
                    calendar.timeInMillis = message.createdMillis
                    val day = "${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.DAY_OF_YEAR)}"
                    if (day != previousDay) {
                        previousDay = day
                        add(
                            ChatDateVO(
                                id = "ticket_date_$day",
                                text = IStringVO.Plain(dateFormatFactory.dateWithoutYearVerbal.format(message.createdMillis))
                            )
                        )
                    }
                    val content = when (val messageContent = message.messageContent) {
                        is TicketMessage.MessageContent.PlainText -> TicketMessageContentVO.PlainText(messageContent.text)
                        is TicketMessage.MessageContent.RichText -> TicketMessageContentVO.RichText(
                            richTextProvider.updateRichTextContent(messageContent.items, null, null, false).voEntities
                        )
                    }
                    add(
                        if (message.isFromClient) TicketUserMessageVO("ticket_message_${message.id}", content)
                        else TicketOperatorMessageVO("ticket_message_${message.id}", content)
                    )
                    documentsByMessageId[message.id].orEmpty().sortedBy { it.createdMillis }.forEach { document ->
                        add(
                            TicketAttachmentVO(
                                id = document.id,
                                documentName = document.documentName,
                                previewFileType = PreviewUtils.getFileTypeByFileName(document.documentName),
                                isFromClient = document.isFromClient
                            )
                        )
                    }
                }
            if (isSendingMessage) add(InnerLoadingVO)
        }
    }
}
