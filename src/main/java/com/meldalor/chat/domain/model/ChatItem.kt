/*
 * Sealed hierarchy of chat list entries, covering messages, system notices, and the empty-chat and
 * operator-typing markers, so a when over it can be exhaustive.
 */
package com.meldalor.chat.domain.model

sealed class ChatItem {


    /**
     * Every message exposes an id, whether the visitor sent it, and a nullable creation time in
     * milliseconds.
     */
    sealed class Message : ChatItem() {
        abstract val id: String
        abstract val isVisitorMessage: Boolean
        abstract val createdTimestampMillis: Long?

        data class PlainText(
            override val id: String,
            override val isVisitorMessage: Boolean,
            val messageText: String,
            override val createdTimestampMillis: Long?
        ) : Message()

        data class File(
            override val id: String,
            override val isVisitorMessage: Boolean,
            val attachment: ChatAttachmentMessageItem,
            override val createdTimestampMillis: Long?
        ) : Message()
    }

    data class SystemMessage(val text: String) : ChatItem()
    /**
     * Singleton markers that carry no data.
     */
    object EmptyChat : ChatItem()
    object OperatorTyping : ChatItem()
}
