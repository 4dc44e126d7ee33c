/*
 * Turns domain chat data into the flat lists of view objects that the chat screen renders, and
 * turns pending file uploads into the attachment strip state. The ChatState mapper handles the
 * loading and failure cases itself and hands a normal chat to the private item mapper. That mapper
 * walks the items once, in order, and inserts date headers and spacing dividers between messages.
 * During each call it keeps counters so that every message, date and divider gets a distinct id,
 * and it records the most recent operator-side item. The upload mapper works on its own and uses
 * the previous count only to decide whether to scroll.
 */
package com.meldalor.chat.ui.viewmodel.chat

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.model.ChatItem
import com.meldalor.chat.domain.model.ChatState
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.widget.ChatDateVO
import com.meldalor.chat.ui.widget.ChatOperatorPlainMessageVO
import com.meldalor.chat.ui.widget.ChatOperatorTypingVO
import com.meldalor.chat.ui.widget.ChatSystemMessageVO
import com.meldalor.chat.ui.widget.ChatUserPlainMessageVO
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentStatus
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentVO
import com.meldalor.chat.ui.widget.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.chat.ui.widget.attachment.ChatUserAttachmentMessageVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.utils.preview.PreviewFileType
import java.util.Calendar

internal object ChatViewModelUtil {

    /**
     * Loading maps to an InnerChatItemsState built with its default arguments. Both failure states
     * map to a single problem view with retry enabled, and their text is a callback that resolves
     * against a context when it is shown. Only Normal passes wasMessageSuccessfullySent on.
     */
    fun map(
        chatState: ChatState,
        dateFormatFactory: DateFormatFactory,
        wasMessageSuccessfullySent: Boolean
    ): ChatViewModel.InnerChatItemsState = when (chatState) {
        ChatState.Loading -> ChatViewModel.InnerChatItemsState()
        is ChatState.Error -> ChatViewModel.InnerChatItemsState(
            listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    description = StringVO.Callback { context ->
                        chatState.errorData.getUiDescription(context)
                    },
                    retryButtonEnabled = true
                )
            )
        )
        is ChatState.HistoryNotRetrieved -> ChatViewModel.InnerChatItemsState(
            listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    description = StringVO.Callback { context ->
                        chatState.errorText ?: context.getString(R.string.err_unknown)
                    },
                    retryButtonEnabled = true
                )
            )
        )
        is ChatState.Normal -> map(
            items = chatState.chatItems,
            dateFormatFactory = dateFormatFactory,
            wasMessageSuccessfullySent = wasMessageSuccessfullySent
        )
    }

    /**
     * The counters start from zero on every call, so ids depend only on item order. messageCounter
     * is shared by dates and all message kinds: a date header followed by its message gets
     * "date_message_0" and then "plain_message_1".
     */
    private fun map(
        items: List<ChatItem>,
        dateFormatFactory: DateFormatFactory,
        wasMessageSuccessfullySent: Boolean
    ): ChatViewModel.InnerChatItemsState {
        val result = mutableListOf<IViewObject>()

        var messageCounter = 0
        var dividerCounter = 0

        var prevDate = ""
        val calendar = Calendar.getInstance()

        // Holds the last operator message id, or the markers "typing" or "system_message" if one
        // of those came later; it stays null if no operator-side item appears.
        var lastOperatorMessageId: String? = null

        // The local helper between puts a 24dp divider above the block and, unless this is the
        // last item, another below it; only system messages use it.
        items.forEachIndexed { i, ci ->
            fun between(body: () -> Unit) {
                result += DividerVO.getDivider(
                    "divider_${dividerCounter++}",
                    size = SizeVO.Dip(24)
                )
                body()
                if (items.lastIndex != i) { // Если это не последнее сообщение, то добавим снизу разделитель отступ.
                    result += DividerVO.getDivider(
                        "divider_${dividerCounter++}",
                        size = SizeVO.Dip(24)
                    )
                }
            }

            when (ci) {
                // An EmptyChat item anywhere in the list drops everything built so far and returns
                // only the empty-chat view, without lastOperatorMessageId or the sent flag.
                ChatItem.EmptyChat -> {
                    return ChatViewModel.InnerChatItemsState(
                        listOf(
                            ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_headphones),
                                description = StringVO.Resource(R.string.support_chat_empty),
                                retryButtonEnabled = false
                            )
                        )
                    )
                }
                is ChatItem.Message.PlainText -> {
                    //Рисуем дату
                    ci.createdTimestampMillis?.let {
                        // The day key is year_month_day from the default-timezone Calendar; MONTH
                        // is zero-based, but only equality is checked. A header and a 24dp divider
                        // are added only when the day differs from that of the previous
                        // timestamped plain message. Messages without a timestamp neither add a
                        // header nor reset prevDate, and file messages never add one.
                        calendar.timeInMillis = it
                        val date = "${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}_${calendar.get(
                            Calendar.DAY_OF_MONTH)}"
                        if (prevDate != date) {
                            result += ChatDateVO(
                                "date_message_${messageCounter++}",
                                StringVO.Plain(dateFormatFactory.getDateTimeWithoutYearVerbal().format(it))
                            )
                            result += DividerVO.getDivider(
                                "divider_${dividerCounter++}",
                                size = SizeVO.Dip(24)
                            )
                        }
                        prevDate = date
                    }

                    if (ci.isVisitorMessage) {
                        result += ChatUserPlainMessageVO(
                            "plain_message_${messageCounter++}",
                            StringVO.Plain(ci.messageText)
                        )
                    } else {
                        result += ChatOperatorPlainMessageVO(
                            "plain_message_${messageCounter++}",
                            StringVO.Plain(ci.messageText)
                        )
                        lastOperatorMessageId = ci.id
                    }

                    // Spacing before the next item is 8dp for the same sender side, 16dp when the
                    // side switches, and 8dp before a typing indicator. Nothing is added before a
                    // system message, because between adds its own 24dp, and nothing is added
                    // after the last item. For example, visitor, visitor, operator gives 8dp and
                    // then 16dp.
                    val nextItem = items.getOrNull(i + 1)
                    if (nextItem is ChatItem.Message) {
                        result += DividerVO.getDivider(
                            "divider_${dividerCounter++}",
                            size = if (nextItem.isVisitorMessage == ci.isVisitorMessage) {
                                SizeVO.Dip(8)
                            } else {
                                SizeVO.Dip(16)
                            }
                        )
                    } else if (nextItem is ChatItem.OperatorTyping) {
                        result += DividerVO.getDivider(
                            "divider_${dividerCounter++}",
                            size = SizeVO.Dip(8)
                        )
                    }
                }
                is ChatItem.Message.File -> {
                    if (ci.isVisitorMessage) {
                        result += ChatUserAttachmentMessageVO(
                            "attachment_message_${messageCounter++}",
                            ci.attachment
                        )
                    } else {
                        result += ChatOperatorAttachmentMessageVO(
                            "attachment_message_${messageCounter++}",
                            ci.attachment
                        )
                        lastOperatorMessageId = ci.id
                    }

                    // Uses the same spacing rules as plain-text messages, so text and file
                    // messages space alike.
                    val nextItem = items.getOrNull(i + 1)
                    if (nextItem is ChatItem.Message) {
                        result += DividerVO.getDivider(
                            "divider_${dividerCounter++}",
                            size = if (nextItem.isVisitorMessage == ci.isVisitorMessage) {
                                SizeVO.Dip(8)
                            } else {
                                SizeVO.Dip(16)
                            }
                        )
                    } else if (nextItem is ChatItem.OperatorTyping) {
                        result += DividerVO.getDivider(
                            "divider_${dividerCounter++}",
                            size = SizeVO.Dip(8)
                        )
                    }
                }
                ChatItem.OperatorTyping -> {
                    // The indicator uses a fixed id and adds no dividers of its own; the gap above
                    // it comes from the preceding message branch.
                    result += ChatOperatorTypingVO("operator_typing")
                    lastOperatorMessageId = "typing"
                }
                is ChatItem.SystemMessage ->
                    between {
                        result += ChatSystemMessageVO(
                            id = "sys_message_${messageCounter++}",
                            text = StringVO.Plain(ci.text)
                        )
                        lastOperatorMessageId = "system_message"
                    }
            }
        }

        return ChatViewModel.InnerChatItemsState(
            items = result,
            lastOperatorMessageId = lastOperatorMessageId,
            wasMessageSuccessfullySent = wasMessageSuccessfullySent
        )
    }

    /**
     * An empty list hides the strip. Each upload otherwise becomes one tile: images preview from
     * the file itself, other types show a tinted generic file icon, and the tile's status follows
     * the upload-state subtype.
     */
    fun map(items: List<FileUploadState>, lastAttachmentCount: Int): ChatAttachmentsState {
        if (items.isEmpty()) {
            return ChatAttachmentsState.Hidden
        }

        val result = mutableListOf<IViewObject>()
        items.forEachIndexed { i, uploadState ->
            result +=
                ChatAttachmentVO(
                    id = "attachment_${i}_${uploadState.file.name}",
                    image = when (uploadState.previewInfo) {
                        PreviewFileType.IMAGE -> ImageVO.PathResource(uploadState.file)
                        else -> ImageVO.Resource(
                            R.drawable.ic_attachment_file,
                            tint = ColorVO.Attribute(R.attr.color_700_a40)
                        )
                    },
                    previewFileType = uploadState.previewInfo,
                    status = when (uploadState) {
                        is FileUploadState.Uploading -> ChatAttachmentStatus.LOADING
                        is FileUploadState.Success -> ChatAttachmentStatus.SUCCESS
                        is FileUploadState.Error -> ChatAttachmentStatus.ERROR
                    },
                    file = uploadState.file
                )
            // An 8dp spacer goes between tiles but not after the last one, so n uploads yield 2n−1
            // items.
            if (items.lastIndex != i) {
                result += DividerVO.getDivider("space_$i", SizeVO.Dip(8), 0)
            }
        }

        // The comparison uses result.size, which includes the spacers. Going from 3 items to 5
        // gives true, while removing an upload gives false.
        return ChatAttachmentsState.Attachments(
            items = result,
            scrollToEnd = lastAttachmentCount < result.size
        )
    }
}
