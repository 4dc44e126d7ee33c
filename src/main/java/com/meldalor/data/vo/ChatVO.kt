/*
 * Defines the chat timeline entries: client and agent messages keyed by id, an agent-typing
 * marker, and an attachment tied to its sender.
 */
package com.meldalor.data.vo

import com.meldalor.service.zendeskchat.chatdbproperties.ChatMember
import java.io.File

sealed class ChatVO {
    data class ClientMessageVO(val message: String, val id: String, var isFromDb: Boolean = false) : ChatVO()
    data class AgentMessageVO(
        val message: String,
        val id: String,
        var isFromDb: Boolean = false
    ) : ChatVO()

    data class AgentTypingVO(val agentName: String? = null) : ChatVO()
    /**
     * The attachment file is nullable, so consumers must handle a missing file.
     */
    data class AttachmentVO(val from: ChatMember, val attachment: File?) : ChatVO()
}
