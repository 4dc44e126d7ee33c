/*
 * Turns Zendesk chat log entries into the app's ChatItemModel list and drops the entries the chat
 * screen does not show. Text and attachment entries map by participant. Agent entries take their
 * unread and popup flags from a locally stored copy with the same id, but only when in-app chat is
 * enabled. Visitor entries leave those flags to the model's defaults. Attachment entries get a
 * FileInfo built from the attachment URL, and visitor attachments also get a delivery status taken
 * from Zendesk.
 */
package com.meldalor.feature.chat.commons.domain.controller.zendesk

import com.meldalor.core.support.api.domain.FileInfo
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.data.ChatItemFileDeliveryStatus
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import zendesk.chat.ChatLog
import zendesk.chat.ChatParticipant
import zendesk.chat.DeliveryStatus

object ZendeskMessageConverter {
    /**
     * Output keeps the input order, because mapNotNull only removes the entries whose branch
     * returned null.
     */
    fun wrapToChatModels(
        items: List<ChatLog>,
        localOperatorMessages: Map<String, ChatItemModel>,
        inAppChatEnabled: Boolean
    ): List<ChatItemModel> = items.mapNotNull { chatLog ->
        when (chatLog.type) {
            ChatLog.Type.MESSAGE -> {
                // The type tag decides the cast, so an entry tagged MESSAGE that is not a
                // ChatLog.Message would throw a ClassCastException here.
                chatLog as ChatLog.Message
                when (chatLog.chatParticipant) {
                    ChatParticipant.AGENT -> ChatItemModel.UserMessage.Message(
                        id = chatLog.id,
                        timestamp = chatLog.createdTimestamp,
                        isVisitor = false,
                        displayName = chatLog.displayName,
                        isUnread = if (inAppChatEnabled) {
                            // Example: a new agent message "a1" that is not in the local map gives
                            // true; a stored UserMessage with isUnread false gives false; a
                            // SystemMessage stored under "a1" gives false.
                            when (val localMessage = localOperatorMessages[chatLog.id]) {
                                null -> true
                                is ChatItemModel.UserMessage -> localMessage.isUnread
                                is ChatItemModel.SystemMessage -> false
                            }
                        } else {
                            // With in-app chat disabled, agent messages are never reported as
                            // unread, whatever the local map holds.
                            false
                        },
                        shouldShowPopup = if (inAppChatEnabled) {
                            // This is the same local lookup as for isUnread, so an agent message
                            // is unseen by default and pops up until a stored copy says otherwise.
                            when (val localMessage = localOperatorMessages[chatLog.id]) {
                                null -> true
                                is ChatItemModel.UserMessage -> localMessage.shouldShowPopup
                                is ChatItemModel.SystemMessage -> false
                            }
                        } else {
                            false
                        },
                        message = chatLog.message
                    )
                    ChatParticipant.VISITOR -> ChatItemModel.UserMessage.Message(
                        id = chatLog.id,
                        timestamp = chatLog.createdTimestamp,
                        isVisitor = true,
                        displayName = chatLog.displayName,
                        message = chatLog.message
                    )
                    // System entries become SystemMessage with no sender name; any other
                    // participant falls to the else branch, returns null and is dropped.
                    ChatParticipant.SYSTEM -> ChatItemModel.SystemMessage(
                        id = chatLog.id,
                        timestamp = chatLog.createdTimestamp,
                        message = chatLog.message
                    )
                    else -> null
                }
            }
            ChatLog.Type.ATTACHMENT_MESSAGE -> {
                chatLog as ChatLog.AttachmentMessage
                when (chatLog.chatParticipant) {
                    // An agent attachment whose URL is still null returns null and is skipped, so
                    // it can appear on a later conversion once the URL is present.
                    ChatParticipant.AGENT -> chatLog.attachment.url?.let { url ->
                        val fileName = PreviewUtils.getFileNameByUrl(url)
                        // Agent files always carry delivery status NONE, because only visitor
                        // uploads track delivery.
                        ChatItemModel.UserMessage.File(
                            id = chatLog.id,
                            timestamp = chatLog.createdTimestamp,
                            isVisitor = false,
                            displayName = chatLog.displayName,
                            isUnread = if (inAppChatEnabled) {
                                when (val localMessage = localOperatorMessages[chatLog.id]) {
                                    null -> true
                                    is ChatItemModel.UserMessage -> localMessage.isUnread
                                    is ChatItemModel.SystemMessage -> false
                                }
                            } else {
                                false
                            },
                            shouldShowPopup = if (inAppChatEnabled) {
                                when (val localMessage = localOperatorMessages[chatLog.id]) {
                                    null -> true
                                    is ChatItemModel.UserMessage -> localMessage.shouldShowPopup
                                    is ChatItemModel.SystemMessage -> false
                                }
                            } else {
                                false
                            },
                            fileInfo = FileInfo(
                                url = url,
                                fileName = fileName,
                                fileType = PreviewUtils.getFileTypeByFileName(fileName),
                            ),
                            deliveryStatus = ChatItemFileDeliveryStatus.NONE,
                        )
                    }
                    // A visitor file prefers the attached file's own name over the name parsed
                    // from the URL, and it uses that same name as displayName in place of the
                    // sender's name.
                    ChatParticipant.VISITOR -> chatLog.attachment.url?.let { url ->
                        val fileName = chatLog.attachment.file?.name ?: PreviewUtils.getFileNameByUrl(url)
                        ChatItemModel.UserMessage.File(
                            id = chatLog.id,
                            timestamp = chatLog.createdTimestamp,
                            isVisitor = true,
                            displayName = chatLog.attachment.file?.name ?: chatLog.displayName,
                            fileInfo = FileInfo(
                                url = url,
                                fileName = fileName,
                                fileType = PreviewUtils.getFileTypeByFileName(fileName),
                            ),
                            deliveryStatus = when (chatLog.deliveryStatus) {
                                // PENDING and DELIVERED map one to one; every other Zendesk status
                                // becomes ERROR.
                                DeliveryStatus.PENDING -> ChatItemFileDeliveryStatus.PENDING
                                DeliveryStatus.DELIVERED -> ChatItemFileDeliveryStatus.DELIVERED
                                else -> ChatItemFileDeliveryStatus.ERROR
                            }
                        )
                    }
                    else -> null
                }
            }
            // These entry types are not rendered; because the when has no else branch, it must
            // name every ChatLog.Type to stay exhaustive.
            ChatLog.Type.OPTIONS_MESSAGE,
            ChatLog.Type.MEMBER_JOIN,
            ChatLog.Type.MEMBER_LEAVE,
            ChatLog.Type.RATING_REQUEST,
            ChatLog.Type.RATING,
            ChatLog.Type.COMMENT -> null
        }
    }

}
