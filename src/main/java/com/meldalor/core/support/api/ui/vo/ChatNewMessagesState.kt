/*
 * Says whether the new-message input is hidden, or visible with flags for sending messages and
 * attachments.
 */
package com.meldalor.core.support.api.ui.vo

sealed class ChatNewMessagesState {
    object Hidden : ChatNewMessagesState()
    data class Visible(
        val isMessageSendable: Boolean,
        val isAttachmentAvailable: Boolean
    ) : ChatNewMessagesState()
}
