/*
 * New-message events: an attachment upload or send failure carrying its error, or a signal to
 * clear the text.
 */
package com.meldalor.chat.domain.event

import com.meldalor.data.wrapper.ErrorData

sealed class ExternalChatNewMessageEvent {
    data class AttachmentUploadingError(val error: ErrorData) : ExternalChatNewMessageEvent()
    data class SendMessageError(val error: ErrorData) : ExternalChatNewMessageEvent()
    object ClearMessageText : ExternalChatNewMessageEvent()
}
