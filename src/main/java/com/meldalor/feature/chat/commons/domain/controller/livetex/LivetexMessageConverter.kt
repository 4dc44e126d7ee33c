package com.meldalor.feature.chat.commons.domain.controller.livetex

import com.meldalor.core.support.api.domain.FileInfo
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.data.ChatItemFileDeliveryStatus
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import ru.livetex.sdk.entity.Employee
import ru.livetex.sdk.entity.FileMessage
import ru.livetex.sdk.entity.GenericMessage
import ru.livetex.sdk.entity.TextMessage
import ru.livetex.sdk.entity.Visitor

/**
 * Maps Livetex messages to chat items, carrying read and popup state over from earlier local
 * copies by message id.
 */
internal object LivetexMessageConverter {

    fun mapMessages(
        items: List<GenericMessage>,
        localOperatorMessages: Map<String, ChatItemModel>,
        inAppChatEnabled: Boolean,
    ): List<ChatItemModel> {
        // Messages that are neither text nor file are dropped, so the result can be shorter than
        // the input.
        return items.mapNotNull {
            when (it) {
                is TextMessage -> ChatItemModel.UserMessage.Message(
                    id = it.id,
                    isVisitor = it.creator is Visitor,
                    timestamp = it.createdAt.time,
                    isUnread = if (it.creator is Employee && inAppChatEnabled) {
                        // A message seen before keeps its stored unread flag, a message not seen
                        // before is unread, and an id stored as a system message is treated as
                        // read.
                        when (val previousMessageState = localOperatorMessages[it.id]) {
                            null -> true // It's a new message received from the service
                            is ChatItemModel.UserMessage -> previousMessageState.isUnread
                            is ChatItemModel.SystemMessage -> false
                        }
                    } else {
                        false
                    },
                    shouldShowPopup = if (it.creator is Employee && inAppChatEnabled) {
                        when (val previousMessageState = localOperatorMessages[it.id]) {
                            null -> true // It's a new message received from the service
                            is ChatItemModel.UserMessage -> previousMessageState.shouldShowPopup
                            is ChatItemModel.SystemMessage -> false
                        }
                    } else {
                        false
                    },
                    message = it.content
                )
                is FileMessage -> ChatItemModel.UserMessage.File(
                    id = it.id,
                    isVisitor = it.creator is Visitor,
                    timestamp = it.createdAt.time,
                    isUnread = if (it.creator is Employee && inAppChatEnabled) {
                        when (val previousMessageState = localOperatorMessages[it.id]) {
                            null -> true // It's a new message received from the service
                            is ChatItemModel.UserMessage -> previousMessageState.isUnread
                            is ChatItemModel.SystemMessage -> false
                        }
                    } else {
                        false
                    },
                    shouldShowPopup = if (it.creator is Employee && inAppChatEnabled) {
                        when (val previousMessageState = localOperatorMessages[it.id]) {
                            null -> true // It's a new message received from the service
                            is ChatItemModel.UserMessage -> previousMessageState.shouldShowPopup
                            is ChatItemModel.SystemMessage -> false
                        }
                    } else {
                        false
                    },
                    fileInfo = FileInfo(
                        url = it.url,
                        fileName = it.name,
                        fileType = PreviewUtils.getFileTypeByFileName(it.name),
                    ),
                    deliveryStatus = ChatItemFileDeliveryStatus.NONE,
                )
                else -> null
            }
        }
    }
}
