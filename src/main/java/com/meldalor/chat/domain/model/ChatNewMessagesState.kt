/*
 * Hidden, or visible with flags for whether sending and attachments are allowed.
 */
package com.meldalor.chat.domain.model

sealed class ChatNewMessagesState {
    object Hidden : ChatNewMessagesState()
    data class Visible(val isMessageSendable: Boolean, val isAttachmentAvailable: Boolean) :
        ChatNewMessagesState()
}
