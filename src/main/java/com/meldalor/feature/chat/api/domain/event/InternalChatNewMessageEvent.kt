/*
 * Sealed set of new-message events: text changes, adding or removing attachment Files, a
 * payload-free send, and feedback on an agent message.
 */
package com.meldalor.feature.chat.api.domain.event

import com.meldalor.feature.chat.api.domain.data.FeedbackType
import java.io.File

sealed class InternalChatNewMessageEvent {

    data class MessageChanged(val message: String) : InternalChatNewMessageEvent()

    data class AddNewAttachments(val files: List<File>) : InternalChatNewMessageEvent()

    data class RemoveAttachment(val file: File) : InternalChatNewMessageEvent()

    object SendMessage : InternalChatNewMessageEvent()

    /**
     * Names the agent message by id and pairs it with a FeedbackType value.
     */
    data class SendFeedback(val agentMessageId: String, val feedbackType: FeedbackType)
        : InternalChatNewMessageEvent()

}
