/*
 * Converts chat messages both ways between stored ChatMessageEntity rows and ChatItemModel items,
 * giving one output per input in the same order. Reading picks the model kind from the row:
 * attached file info makes a File message, otherwise a SYSTEM type makes a SystemMessage, and
 * anything else makes a text Message. Writing chooses the entity shape by the model's subtype and
 * turns isVisitor into VISITOR or OPERATOR. The file delivery status is stored as its enum
 * constant name, so what mapChatModelToChatEntity writes is what mapChatEntityToChatModel reads
 * back.
 */
package com.meldalor.feature.chat.commons.domain.util

import com.meldalor.feature.chat.api.domain.data.ChatItemFileDeliveryStatus
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.commons.domain.db.ChatMessageEntity
import com.meldalor.feature.chat.commons.domain.db.MessageType

internal object ChatRepositoryUtil {

    /**
     * File info takes priority over message type, so a SYSTEM row that has fileInfo still becomes
     * a File message; an empty list gives an empty list.
     */
    fun mapChatEntityToChatModel(entities: List<ChatMessageEntity>): List<ChatItemModel> {
        return entities.map { chatMessageEntity ->
            chatMessageEntity.fileInfo?.let { fileInfo ->
                ChatItemModel.UserMessage.File(
                    id = chatMessageEntity.id,
                    isVisitor = chatMessageEntity.messageType == MessageType.VISITOR,
                    timestamp = chatMessageEntity.timestamp,
                    isUnread = chatMessageEntity.isUnread,
                    shouldShowPopup = chatMessageEntity.shouldShowPopup,
                    fileInfo = fileInfo,
                    deliveryStatus = chatMessageEntity.deliveryStatus?.let {
                        // valueOf throws IllegalArgumentException for a stored name that matches
                        // no ChatItemFileDeliveryStatus constant, while a null column gives NONE
                        // instead.
                        ChatItemFileDeliveryStatus.valueOf(it)
                    } ?: ChatItemFileDeliveryStatus.NONE
                )
            } ?: if (chatMessageEntity.messageType == MessageType.SYSTEM) {
                ChatItemModel.SystemMessage(
                    id = chatMessageEntity.id,
                    timestamp = chatMessageEntity.timestamp,
                    message = chatMessageEntity.message
                )
            } else {
                // Every type other than SYSTEM or VISITOR lands here with isVisitor false, so
                // OPERATOR and any other type read back the same way.
                ChatItemModel.UserMessage.Message(
                    id = chatMessageEntity.id,
                    isVisitor = chatMessageEntity.messageType == MessageType.VISITOR,
                    isUnread = chatMessageEntity.isUnread,
                    shouldShowPopup = chatMessageEntity.shouldShowPopup,
                    timestamp = chatMessageEntity.timestamp,
                    message = chatMessageEntity.message,
                    feedbackNeeded = chatMessageEntity.feedbackNeeded,
                    feedbackType = chatMessageEntity.feedback
                )
            }
        }
    }

    /**
     * Returns one entity per message, keeping the input order.
     */
    fun mapChatModelToChatEntity(messages: List<ChatItemModel>): List<ChatMessageEntity> {
        return messages.map { item ->
            when (item) {
                is ChatItemModel.SystemMessage -> {
                    // System messages are always stored with isUnread and shouldShowPopup set to
                    // false.
                    ChatMessageEntity(
                        id = item.id,
                        messageType = MessageType.SYSTEM,
                        timestamp = item.timestamp,
                        fileInfo = null,
                        message = item.message,
                        isUnread = false,
                        shouldShowPopup = false,
                    )
                }
                is ChatItemModel.UserMessage.Message -> {
                    // An isVisitor value of false is stored as OPERATOR, so reading the row back
                    // yields the same isVisitor value.
                    ChatMessageEntity(
                        id = item.id,
                        messageType = if (item.isVisitor) MessageType.VISITOR else MessageType.OPERATOR,
                        timestamp = item.timestamp,
                        fileInfo = null,
                        message = item.message,
                        isUnread = item.isUnread,
                        shouldShowPopup = item.shouldShowPopup,
                        feedbackNeeded = item.feedbackNeeded,
                        feedback = item.feedbackType,
                    )
                }
                is ChatItemModel.UserMessage.File -> {
                    // No message text or feedback is written here, so those fields take the
                    // entity's defaults; the delivery status is stored by its constant name.
                    ChatMessageEntity(
                        id = item.id,
                        messageType = if (item.isVisitor) MessageType.VISITOR else MessageType.OPERATOR,
                        timestamp = item.timestamp,
                        fileInfo = item.fileInfo,
                        isUnread = item.isUnread,
                        shouldShowPopup = item.shouldShowPopup,
                        deliveryStatus = item.deliveryStatus.name,
                    )
                }
            }
        }
    }

}
