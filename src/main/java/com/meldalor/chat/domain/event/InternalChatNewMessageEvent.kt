/*
 * Closed set of events for composing a new chat message: editing the text, adding or removing
 * attached files, and sending.
 */
package com.meldalor.chat.domain.event

import java.io.File

sealed class InternalChatNewMessageEvent {
    data class MessageChanged(val message: String) : InternalChatNewMessageEvent()
    data class AddNewAttachments(val files: List<File>) : InternalChatNewMessageEvent()
    object SendMessage : InternalChatNewMessageEvent()
    data class RemoveAttachment(val file: File) : InternalChatNewMessageEvent()
}
