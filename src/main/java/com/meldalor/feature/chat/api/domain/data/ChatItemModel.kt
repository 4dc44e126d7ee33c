/*
 * Closed hierarchy of chat entries: user messages, split into file and text variants that share
 * author and display flags, and system messages with only text. Being sealed, a when over it can
 * be exhaustive.
 */
package com.meldalor.feature.chat.api.domain.data

import com.meldalor.core.support.api.domain.FileInfo

sealed class ChatItemModel {
    abstract val id: String
    abstract val timestamp: Long

    sealed class UserMessage : ChatItemModel() {
        abstract val displayName: String?
        abstract val shouldShowPopup: Boolean
        abstract val isUnread: Boolean
        abstract val isVisitor: Boolean

        /**
         * A file entry needs its FileInfo and a delivery status; the optional flags default to
         * false and the name to null.
         */
        data class File(
            override val id: String,
            override val isVisitor: Boolean,
            override val timestamp: Long,
            override val displayName: String? = null,
            override val isUnread: Boolean = false,
            override val shouldShowPopup: Boolean = false,
            val fileInfo: FileInfo,
            val deliveryStatus: ChatItemFileDeliveryStatus
        ) : UserMessage()

        data class Message(
            override val id: String,
            override val isVisitor: Boolean,
            override val timestamp: Long,
            override val displayName: String? = null,
            override val isUnread: Boolean = false,
            override val shouldShowPopup: Boolean = false,
            val feedbackNeeded: Boolean = false,
            val feedbackType: FeedbackType? = null,
            val messageAgentId: String? = null,
            val message: String
        ) : UserMessage()
    }

    /**
     * System entries have no author, visitor or unread flags, only text.
     */
    data class SystemMessage(
        override val id: String,
        override val timestamp: Long,
        val message: String
    ) : ChatItemModel()
}
