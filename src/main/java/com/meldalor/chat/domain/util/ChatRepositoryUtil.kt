/*
 * Converts chat models to database entities and back. The kind of message is stored in two fields:
 * messageType (SYSTEM, VISITOR or OPERATOR) and whether fileInfo is set. System and text messages
 * store their text with a null fileInfo, and file messages store their fileInfo. The reverse
 * mapping reads these fields back in a fixed order, so a model written by the first function comes
 * back as the same kind.
 */
package com.meldalor.chat.domain.util

import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.db.ChatMessageEntity
import com.meldalor.chat.domain.db.MessageType

object ChatRepositoryUtil {

    /**
     * Keeps list order and size; each model becomes exactly one entity.
     */
    fun mapChatModelToChatEntity(messages: List<ChatItemModel>): List<ChatMessageEntity> =
        messages.map { chatItem ->
            when (chatItem) {
                is ChatItemModel.SystemMessage -> {
                    ChatMessageEntity(
                        id = chatItem.id,
                        messageType = MessageType.SYSTEM,
                        timestamp = chatItem.timestamp,
                        fileInfo = null,
                        message = chatItem.message
                    )
                }
                is ChatItemModel.UserMessage.Message -> {
                    ChatMessageEntity(
                        id = chatItem.id,
                        messageType = if (chatItem.isVisitor) MessageType.VISITOR
                        else MessageType.OPERATOR,
                        timestamp = chatItem.timestamp,
                        fileInfo = null,
                        message = chatItem.message
                    )
                }
                is ChatItemModel.UserMessage.File -> {
                    // No message is passed here; the non-null fileInfo is what marks this row as a
                    // file when it is read back.
                    ChatMessageEntity(
                        id = chatItem.id,
                        messageType = if (chatItem.isVisitor) MessageType.VISITOR
                        else MessageType.OPERATOR,
                        timestamp = chatItem.timestamp,
                        fileInfo = chatItem.fileInfo
                    )
                }
            }
        }

    fun mapChatEntityToChatModel(entities: List<ChatMessageEntity>): List<ChatItemModel> =
        entities.map { chatItem ->
            when {
                // fileInfo is checked before messageType, so any row with fileInfo becomes a File
                // even if its type is SYSTEM. For files, isVisitor is false for both OPERATOR and
                // SYSTEM.
                chatItem.fileInfo != null -> {
                    ChatItemModel.UserMessage.File(
                        id = chatItem.id,
                        timestamp = chatItem.timestamp,
                        fileInfo = chatItem.fileInfo,
                        isVisitor = chatItem.messageType == MessageType.VISITOR
                    )
                }
                // Any row without fileInfo whose type is VISITOR or OPERATOR becomes a text
                // message, and isVisitor is true only for VISITOR.
                chatItem.messageType != MessageType.SYSTEM -> {
                    ChatItemModel.UserMessage.Message(
                        id = chatItem.id,
                        timestamp = chatItem.timestamp,
                        message = chatItem.message,
                        isVisitor = chatItem.messageType == MessageType.VISITOR
                    )
                }
                else -> {
                    ChatItemModel.SystemMessage(
                        id = chatItem.id,
                        timestamp = chatItem.timestamp,
                        message = chatItem.message,
                    )
                }
            }
        }

}
