/*
 * Models the items of a chat as a sealed hierarchy, so a when over ChatItem must cover every case.
 * Messages share an id, a sender side and an optional creation time. Placeholder objects and
 * system messages carry none of these fields.
 */
package com.meldalor.feature.chat.api.domain.model

import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.feature.chat.api.domain.data.FeedbackType

sealed class ChatItem {

    object EmptyChat : ChatItem()

    object OperatorTyping : ChatItem()

    /**
     * The abstract members let callers read the id, the sender side and the time without matching
     * on the concrete message type.
     */
    sealed class Message: ChatItem() {
        abstract val id: String
        abstract val isVisitorMessage: Boolean
        /**
         * Null when there is no creation time, so consumers must handle a missing value.
         */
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
        ): Message()

        data class FeedbackMessage(
            override val id: String,
            override val isVisitorMessage: Boolean,
            val feedbackType: FeedbackType?,
            override val createdTimestampMillis: Long?
        ) : Message()

        data class OperatorEvaluationMessage(
            override val id: String,
            override val isVisitorMessage: Boolean,
            override val createdTimestampMillis: Long?,
            val messageText: String,
            val buttons: List<OperatorEvaluationButton>,
        ) : Message()
    }

    /**
     * Lies outside Message, so it has no id, sender side or timestamp.
     */
    data class SystemMessage(
        val text: String,
    ) : ChatItem()

    /**
     * Plain data, not a ChatItem subtype; score is kept as a String.
     */
    data class OperatorEvaluationButton(
        val text: String,
        val score: String,
    )
}
