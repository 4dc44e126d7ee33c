/*
 * Maps Zopim chat log rows to ChatItemModel values in input order, with at most one model per row.
 * Agent and visitor messages become text messages, attachments become file messages whose name and
 * type come from their URL, and member events become system messages. isVisitor records which side
 * sent the row. Rows of any other type, and visitor attachments without an upload URL, are
 * dropped.
 */
package com.meldalor.chat.domain.controller.zendesk

import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.data.FileInfo
import com.meldalor.utils.preview.PreviewUtils
import com.zopim.android.sdk.model.items.AgentAttachment
import com.zopim.android.sdk.model.items.AgentMessage
import com.zopim.android.sdk.model.items.ChatMemberEvent
import com.zopim.android.sdk.model.items.RowItem
import com.zopim.android.sdk.model.items.VisitorAttachment
import com.zopim.android.sdk.model.items.VisitorMessage

/**
 * Convert one by one
 */
object ZendeskMessageConverter {
    /**
     * mapNotNull removes the nulls, so three rows with an unsupported middle row give two models.
     */
    fun wrapToChatModels(items: List<RowItem<*>>): List<ChatItemModel> =
        items.mapNotNull { rowItem ->
            val id = rowItem.id
            // Every branch reuses the row id. For attachments the file name is taken from the URL,
            // and the type is then taken from that name.
            when (rowItem) {
                is AgentMessage -> ChatItemModel.UserMessage.Message(
                    id = id,
                    isVisitor = false,
                    timestamp = rowItem.timestamp,
                    displayName = rowItem.displayName,
                    message = rowItem.message
                )
                is VisitorMessage -> ChatItemModel.UserMessage.Message(
                    id = id,
                    isVisitor = true,
                    timestamp = rowItem.timestamp,
                    displayName = rowItem.displayName,
                    message = rowItem.message
                )
                is AgentAttachment -> ChatItemModel.UserMessage.File(
                    id = id,
                    isVisitor = false,
                    timestamp = rowItem.timestamp,
                    displayName = rowItem.displayName,
                    fileInfo = FileInfo(
                        url = rowItem.attachmentUrl.toString(),
                        fileName = PreviewUtils.getFileNameByUrl(rowItem.attachmentUrl.toString()),
                        fileType = PreviewUtils.getFileTypeByFileName(PreviewUtils.getFileNameByUrl(rowItem.attachmentUrl.toString()))
                    )
                )
                is VisitorAttachment -> rowItem.uploadUrl?.let { url ->
                    ChatItemModel.UserMessage.File(
                        id = id,
                        isVisitor = true,
                        timestamp = rowItem.timestamp,
                        displayName = rowItem.displayName,
                        fileInfo = FileInfo(
                            url = url.toString(),
                            fileName = PreviewUtils.getFileNameByUrl(url.toString()),
                            fileType = PreviewUtils.getFileTypeByFileName(PreviewUtils.getFileNameByUrl(url.toString()))
                        )
                    )
                }
                is ChatMemberEvent -> ChatItemModel.SystemMessage(
                    id = id,
                    timestamp = rowItem.timestamp,
                    message = rowItem.message
                )
                else -> null
            }
        }
}
