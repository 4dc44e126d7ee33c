/*
 * Builds at most one chat item from a LiveChat message and keeps the unread and popup flags of a
 * matching operator message already held locally. A null message gives an empty list. Callers pass
 * the local operator messages keyed by message id.
 */
package com.meldalor.feature.chat.commons.domain.controller.livechat

import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.livechatinc.inappchat.models.NewMessageModel

internal object LiveChatMessageConverter {

    fun mapMessages(
        newMessage: NewMessageModel?,
        localOperatorMessages: Map<String, ChatItemModel>,
        visitorName: String?,
        inAppChatEnabled: Boolean,
    ): List<ChatItemModel> {
        return newMessage?.let {
            // Authorship is decided by comparing names only. A visitor's own message is never
            // unread and never shows a popup.
            val isMine = (it.author.name == visitorName)
            // When in-app chat is off, both flags are false. An operator message with no local
            // entry counts as new, and a known one keeps its stored flag, so a read message stays
            // read when it arrives again.
            val isUnreadForMe = if (!isMine && inAppChatEnabled) {
                when (val previousMessageState = localOperatorMessages[it.id]) {
                    null -> true // It's a new message received from the service
                    is ChatItemModel.UserMessage -> previousMessageState.isUnread
                    is ChatItemModel.SystemMessage -> false
                }
            } else {
                false
            }
            val shouldShowPopupForMe = if (!isMine && inAppChatEnabled) {
                when (val previousMessageState = localOperatorMessages[it.id]) {
                    null -> true // It's a new message received from the service
                    is ChatItemModel.UserMessage -> previousMessageState.shouldShowPopup
                    is ChatItemModel.SystemMessage -> false
                }
            } else {
                false
            }

            // A missing timestamp becomes 0.
            listOf(ChatItemModel.UserMessage.Message(
                id = it.id,
                isVisitor = isMine,
                timestamp = it.timestamp?.toLong() ?: 0,
                displayName = it.author.name,
                isUnread = isUnreadForMe,
                shouldShowPopup = shouldShowPopupForMe,
                message = it.text,
            ))
        } ?: emptyList()
    }
}
