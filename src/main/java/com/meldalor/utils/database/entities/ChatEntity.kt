/*
 * Room row for one chat message, plus builders that fill it from client messages, agent messages
 * or an attachment file, and converters back to view objects. Sender and type are stored as the
 * dbName strings of ChatMember and ChatMessageType, and the conversion compares those strings to
 * pick the view object class. The id of 0 lets Room assign the key on insert.
 */
package com.meldalor.utils.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meldalor.data.vo.ChatVO
import com.meldalor.service.zendeskchat.chatdbproperties.ChatMember
import com.meldalor.service.zendeskchat.chatdbproperties.ChatMessageType
import java.io.File
import java.util.UUID

@Entity
class ChatEntity: IEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * Each lateinit field must be assigned before the entity is read or saved, which every builder
     * below does.
     */
    lateinit var message: String
    lateinit var messageId: String
    lateinit var from: String
    lateinit var messageType: String

    companion object {
        fun getClientMessageModel(messageVo: ChatVO.ClientMessageVO): ChatEntity {
            val chatEntity = ChatEntity()
            with(chatEntity) {
                messageType = ChatMessageType.TEXT.dbName
                message = messageVo.message
                messageId = messageVo.id
                from = ChatMember.CLIENT.dbName
            }

            return chatEntity
        }

        fun getAgentMessageModel(messageVo: ChatVO.AgentMessageVO): ChatEntity {
            val chatEntity = ChatEntity()
            with(chatEntity) {
                messageType = ChatMessageType.TEXT.dbName
                message = messageVo.message
                messageId = messageVo.id
                from = ChatMember.AGENT.dbName
            }
            return chatEntity
        }

        /**
         * Assigns a generated messageId, since an attachment has no server message id.
         */
        fun getAttachmentModel(from: ChatMember, attachment: File?): ChatEntity{
            val chatEntity = ChatEntity()
            with(chatEntity){
                messageType = ChatMessageType.ATTACHMENT.dbName
                // A null file still yields a row, with this placeholder text as its message.
                message = attachment?.name ?: "File not found"
                messageId = UUID.randomUUID().toString()
                this.from = from.dbName
            }

            return chatEntity
        }
    }
}

/**
 * Only TEXT rows from CLIENT or AGENT become view objects; attachment rows and other senders are
 * dropped, and each result is built with true as its third argument.
 */
fun Iterable<ChatEntity>.convertToVo(): ArrayList<ChatVO> {
    val vos: ArrayList<ChatVO> = ArrayList()
    this.forEach {
        if (it.messageType == ChatMessageType.TEXT.dbName) {
            if (it.from == ChatMember.CLIENT.dbName) {
                vos.add(ChatVO.ClientMessageVO(it.message, it.messageId, true))
            } else if (it.from == ChatMember.AGENT.dbName) {
                vos.add(ChatVO.AgentMessageVO(it.message, it.messageId, true))
            }
        }
    }
    return vos
}

/**
 * Mutates the given view objects in place and returns the same iterable; items of other ChatVO
 * types pass through unchanged.
 */
fun Iterable<ChatVO>.convertToDbTypeList(): Iterable<ChatVO> = this.onEach {
    (it as? ChatVO.AgentMessageVO)?.isFromDb = true
    (it as? ChatVO.ClientMessageVO)?.isFromDb = true
}
