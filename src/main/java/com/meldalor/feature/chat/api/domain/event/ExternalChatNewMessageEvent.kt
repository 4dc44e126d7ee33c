/*
 * Sealed set of three new-message events, two of which wrap ErrorData for attachment-upload and
 * send failures.
 */
package com.meldalor.feature.chat.api.domain.event

import com.meldalor.core.commons.data.ErrorData

sealed class ExternalChatNewMessageEvent {

    /**
     * Singleton object, as it carries no payload.
     */
    object ClearMessageText : ExternalChatNewMessageEvent()

    data class AttachmentUploadingError(val error: ErrorData) : ExternalChatNewMessageEvent()

    data class SendMessageError(val error: ErrorData) : ExternalChatNewMessageEvent()

}
