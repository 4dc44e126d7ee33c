/*
 * Turns chat domain state and pending file uploads into flat lists of view objects for display.
 * The public map over ChatState collapses each non-normal state into a single loading or problem
 * item. For the normal state it delegates to a private map, which walks the chat items in order
 * and interleaves date headers, spacing dividers and footer items, while also tracking which id to
 * scroll to. A separate map builds a horizontal attachment strip from upload states. Counters, the
 * calendar and the output list are local to each call, so nothing carries over between calls.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorPlainMessageVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorTypingVO
import com.meldalor.core.support.api.ui.vo.ChatSystemMessageVO
import com.meldalor.core.support.api.ui.vo.ChatUserPlainMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentStatus
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.OperatorEvaluationButtonVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.OperatorEvaluationVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.chat.api.domain.model.ChatItem
import com.meldalor.feature.chat.api.domain.model.ChatState
import com.meldalor.feature.chat.impl.R
import com.meldalor.feature.chat.impl.ui.data.ChatProblemStateAction
import com.meldalor.feature.chat.impl.ui.widget.ChatFeedbackVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import java.util.Calendar

internal object ChatViewModelUtil {

    /**
     * Picks the result by ChatState. Only Normal passes wasMessageSuccessfullySent through. Every
     * other state forces it to false and sets lastOperatorMessageId to null, so a scroll target
     * never survives into a loading or problem screen.
     */
    fun map(
        chatState: ChatState,
        dateFormatFactory: IDateFormatFactory,
        wasMessageSuccessfullySent: Boolean,
        appFeatures: IAppFeatures,
        footerState: FooterState
    ): ChatViewModel.InnerChatItemsState {
        return when (chatState) {
            ChatState.Loading -> {
                ChatViewModel.InnerChatItemsState(
                    items = listOf(LoadingVO),
                    lastOperatorMessageId = null,
                    wasMessageSuccessfullySent = false
                )
            }
            is ChatState.Error -> {
                ChatViewModel.InnerChatItemsState(
                    items = listOf(chatState.errorData.toProblemStateVO()),
                    lastOperatorMessageId = null,
                    wasMessageSuccessfullySent = false
                )
            }
            is ChatState.Failure -> {
                ChatViewModel.InnerChatItemsState(
                    items = listOf(ErrorData.fromException(chatState.throwable).toProblemStateVO()),
                    lastOperatorMessageId = null,
                    wasMessageSuccessfullySent = false
                )
            }
            is ChatState.HistoryNotRetrieved -> {
                val text = chatState.errorText
                // The title is resolved through the context when rendered, so a null errorText
                // falls back to the generic unknown-error string; the retry button stays enabled.
                val problemStateVO = ProblemStateVO(
                    title = IStringVO.Callback { context ->
                        text ?: context.getString(R.string.err_unknown)
                    },
                    description = null,
                    retryButtonEnabled = true
                )

                ChatViewModel.InnerChatItemsState(
                    items = listOf(problemStateVO),
                    lastOperatorMessageId = null,
                    wasMessageSuccessfullySent = false
                )
            }
            is ChatState.Normal -> {
                map(
                    source = chatState.chatItems,
                    dateFormatFactory = dateFormatFactory,
                    wasMessageSuccessfullySent = wasMessageSuccessfullySent,
                    appFeatures = appFeatures,
                    footerState = footerState
                )
            }
        }
    }

    /**
     * Single pass over source, using the index to look ahead at the next item. Ids come from two
     * counters: cMsg is shared by date headers and every message kind, and cDiv by dividers. Ids
     * are therefore unique within one result and repeat identically when the same list is mapped
     * again; for example, a first date header gets date_message_0 and the message after it
     * plain_message_1.
     */
    private fun map(
        source: List<ChatItem>,
        dateFormatFactory: IDateFormatFactory,
        wasMessageSuccessfullySent: Boolean,
        appFeatures: IAppFeatures,
        footerState: FooterState
    ): ChatViewModel.InnerChatItemsState {
        val chatItems = mutableListOf<IViewObject>()

        var cMsg = 0
        var cDiv = 0

        val calendar = Calendar.getInstance()
        // The previous date starts as all zeros, so the first timestamped plain message normally
        // gets a date header.
        var prevYear = 0
        var prevMonth = 0
        var prevDay = 0
        // Overwritten as the loop advances, so the returned value belongs to the latest operator
        // message, system message or typing indicator. Visitor, feedback and evaluation items
        // never change it.
        var attachScrollToRequestId: String? = null

        // Wraps the block with a 24dp divider above and, optionally, below
        fun between(drawBottomDivider: Boolean = true, block: () -> Unit) {
            chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(24))
            block()
            if (drawBottomDivider) {
                chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(24))
            }
        }

        source.forEachIndexed { index, chatItem ->
            when (chatItem) {
                is ChatItem.Message.PlainText -> {
                    // Only plain-text messages with a timestamp emit headers and update the
                    // previous date. File messages and messages without a timestamp leave it
                    // unchanged.
                    chatItem.createdTimestampMillis?.let { ts ->
                        calendar.timeInMillis = ts
                        val year = calendar[Calendar.YEAR]
                        val month = calendar[Calendar.MONTH]
                        val day = calendar[Calendar.DAY_OF_MONTH]
                        // The comparison is by calendar day in the Calendar's default time zone.
                        // For example, messages at 23:59 and 00:01 the next day each get a header.
                        if (prevYear != year || prevMonth != month || prevDay != day) {
                            chatItems += ChatDateVO(
                                id = "date_message_${cMsg++}",
                                text = IStringVO.Plain(dateFormatFactory.dateTimeWithoutYearVerbal.format(ts))
                            )
                            // A 24dp gap separates the header from the message below it.
                            chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(24))
                        }

                        prevYear = year
                        prevMonth = month
                        prevDay = day
                    }
                    // A visitor text becomes a user bubble. Anything else is shown as an operator
                    // bubble, and its id becomes the scroll target.
                    chatItems += if (chatItem.isVisitorMessage) {
                        ChatUserPlainMessageVO(
                            id = "plain_message_${cMsg++}",
                            text = IStringVO.Plain(chatItem.messageText)
                        )
                    } else {
                        attachScrollToRequestId = chatItem.id
                        ChatOperatorPlainMessageVO(
                            id = "plain_message_${cMsg++}",
                            text = IStringVO.Plain(chatItem.messageText)
                        )
                    }
                    // Spacing after the message is 8dp when the next message is from the same side
                    // and 16dp when the side switches, e.g. visitor then operator gives 16. It is
                    // 8dp before a typing indicator. Nothing is added before a system message,
                    // which adds its own gap, or after the final item.
                    val nextItem = source.getOrNull(index + 1)
                    if (nextItem is ChatItem.Message) {
                        val size =
                            if (nextItem.isVisitorMessage == chatItem.isVisitorMessage) 8 else 16
                        chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(size))
                    } else if (nextItem is ChatItem.OperatorTyping) {
                        chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(8))
                    }
                }
                is ChatItem.Message.File -> {
                    // File messages follow the same bubble and spacing rules as plain text but
                    // never produce a date header.
                    chatItems += if (chatItem.isVisitorMessage) {
                        ChatUserAttachmentMessageVO(
                            id = "attachment_message_${cMsg++}",
                            item = chatItem.attachment
                        )
                    } else {
                        attachScrollToRequestId = chatItem.id
                        ChatOperatorAttachmentMessageVO(
                            id = "attachment_message_${cMsg++}",
                            item = chatItem.attachment
                        )
                    }
                    val nextItem = source.getOrNull(index + 1)
                    if (nextItem is ChatItem.Message) {
                        val size =
                            if (nextItem.isVisitorMessage == chatItem.isVisitorMessage) 8 else 16
                        chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(size))
                    } else if (nextItem is ChatItem.OperatorTyping) {
                        chatItems += DividerVO.Horizontal(id = "divider_${cDiv++}", height = ISizeVO.Dip(8))
                    }
                }
                is ChatItem.SystemMessage -> {
                    // The system message gets a 24dp gap above it. The gap below is dropped when
                    // it is the last item, so the list does not end with empty space. The scroll
                    // target becomes a fixed marker, not the item's id.
                    between(drawBottomDivider = index != source.lastIndex) {
                        chatItems += ChatSystemMessageVO(
                            id = "sys_message_${cMsg++}",
                            text = IStringVO.Plain(chatItem.text)
                        )
                    }
                    attachScrollToRequestId = "system_message"
                }
                is ChatItem.Message.FeedbackMessage -> {
                    chatItems += ChatFeedbackVO(
                        id = "feedback_message_${cMsg++}",
                        agentMessageId = chatItem.id,
                        feedbackType = chatItem.feedbackType
                    )
                }
                is ChatItem.Message.OperatorEvaluationMessage -> {
                    // Collects up to five items following the evaluation; near the end of the list
                    // fewer are found.
                    val closestItems = (1..5).mapNotNull { step ->
                        source.getOrNull(index + step)
                    }
                    // The answer is the first following plain-text item whose messageText equals
                    // some button's score. The matching button is then marked selected; when
                    // nothing matches, no button is selected.
                    val selectedAnswersText = closestItems.find { item ->
                        item is ChatItem.Message.PlainText && chatItem.buttons.any {
                            it.score == item.messageText
                        }
                    } as? ChatItem.Message.PlainText

                    val button = selectedAnswersText?.let { text ->
                        chatItem.buttons.find { it.score == text.messageText }
                    }

                    // True once five items follow the evaluation and none of them is an answer to it
                    val isLastMessageInChat = closestItems.size == 5 && closestItems.none { item ->
                        item is ChatItem.Message.PlainText && chatItem.buttons.any {
                            it.score == item.messageText
                        }
                    }

                    // Expiry needs exactly five following items, so an unanswered evaluation at
                    // index 3 of a six-item list (two items after it) is still not expired.
                    chatItems += OperatorEvaluationVO(
                        id = "operator_evaluation_message_${cMsg++}",
                        message = IStringVO.Plain(chatItem.messageText),
                        buttons = chatItem.buttons.map {
                            OperatorEvaluationButtonVO(
                                buttonText = IStringVO.Plain(it.text),
                                score = it.score,
                                isSelected = it == button
                            )
                        },
                        isExpired = isLastMessageInChat
                    )
                }
                // The typing indicator uses a fixed key, and the scroll target becomes the fixed
                // marker "typing".
                ChatItem.OperatorTyping -> {
                    chatItems += ChatOperatorTypingVO(
                        key = "operator_typing"
                    )
                    attachScrollToRequestId = "typing"
                }
                // Returns from the whole function, because the return sits inside an inline
                // forEachIndexed lambda. Items already built and the footer are discarded. The
                // help center flag chooses the description and whether the tagged help-center
                // button is enabled.
                ChatItem.EmptyChat -> {
                    return ChatViewModel.InnerChatItemsState(
                        items = listOf(
                            ProblemStateVO(
                                title = IStringVO.Resource(R.string.support_chat_empty_title),
                                description = IStringVO.Resource(
                                    if (appFeatures.helpCenter.isEnabled.not()) {
                                        R.string.support_chat_empty_description_2
                                    } else {
                                        R.string.support_chat_empty_description
                                    }
                                ),
                                retryButtonEnabled = appFeatures.helpCenter.isEnabled,
                                retryButtonText = IStringVO.Resource(R.string.section_help_center),
                                tag = ChatProblemStateAction.ACTION_GO_HELP_CENTER
                            )
                        ),
                        lastOperatorMessageId = null,
                        wasMessageSuccessfullySent = false
                    )
                }
            }
        }

        // Footer items are appended after all chat items, only when the footer is enabled.
        if (footerState is FooterState.Enabled) {
            chatItems.addAll(footerState.toVoWithTopAndBottomDivider())
        }

        return ChatViewModel.InnerChatItemsState(
            items = chatItems,
            lastOperatorMessageId = attachScrollToRequestId,
            wasMessageSuccessfullySent = wasMessageSuccessfullySent
        )
    }

    /**
     * An empty upload list hides the strip. Otherwise each upload becomes a tile, and an 8dp
     * transparent spacer sits between neighbouring tiles but not after the last one.
     */
    fun map(
        items: List<FileUploadState>,
        lastAttachmentCount: Int
    ): ChatAttachmentsState {
        return if (items.isEmpty()) {
            ChatAttachmentsState.Hidden
        } else {
            val chatItems = mutableListOf<IViewObject>()
            items.forEachIndexed { index, fileUploadState ->
                val key = "attachment_${index}_${fileUploadState.file.name}"
                // Image uploads preview the file itself; every other type shows a generic tinted
                // file icon.
                val iconVO = when (fileUploadState.previewInfo) {
                    PreviewFileType.IMAGE -> {
                        IImageVO.PathResource(fileUploadState.file)
                    }
                    else -> {
                        IImageVO.Resource(
                            resId = R.drawable.ic_attachment_file,
                            tint = IColorVO.Attribute(R.attr.color_grey_700_40)
                        )
                    }
                }

                // The when covers all three upload states, with no else branch.
                val status = when (fileUploadState) {
                    is FileUploadState.Uploading -> ChatAttachmentStatus.LOADING
                    is FileUploadState.Success<*> -> ChatAttachmentStatus.SUCCESS
                    is FileUploadState.Error -> ChatAttachmentStatus.ERROR
                }

                chatItems += ChatAttachmentVO(
                    id = key,
                    image = iconVO,
                    previewFileType = fileUploadState.previewInfo,
                    status = status,
                    file = fileUploadState.file
                )
                if (items.lastIndex != index) {
                    chatItems += DividerVO.Vertical(
                        id = "space_$index",
                        dividerColor = IColorVO.Transparent,
                        backgroundColor = IColorVO.Transparent,
                        width = ISizeVO.Dip(8),
                        paddingTop = ISizeVO.Zero,
                        paddingBottom = ISizeVO.Zero
                    )
                }
            }
            // The count includes spacers, so lastAttachmentCount is compared against tiles plus
            // spacers. For example, three files yield five items, and scrollToEnd is true for any
            // previous count below five.
            ChatAttachmentsState.Attachments(
                items = chatItems,
                scrollToEnd = lastAttachmentCount < chatItems.size
            )
        }
    }

}
