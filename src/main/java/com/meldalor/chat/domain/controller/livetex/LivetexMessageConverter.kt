package com.meldalor.chat.domain.controller.livetex

import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.data.FileInfo
import com.meldalor.chat.domain.exception.ChatMessageException
import com.meldalor.utils.preview.PreviewUtils
import livetex.queue_service.FileMessage
import livetex.queue_service.Message
import livetex.queue_service.MessageAttributes
import livetex.queue_service.SendMessageResponse
import livetex.queue_service.TextMessage
import sdk.models.LTTextMessage

/**
 * Maps SDK messages to chat items; a null sender means the message is the user's own.
 */
object LivetexMessageConverter {

    @Throws(ChatMessageException::class)
    fun mapToChatItemModel(message: Message): ChatItemModel {
        try {
            return map(
                id = message.messageId,
                attrs = message.attributes
            )
        } catch (e: Exception) {
            // Only the message and the cause are kept, so the original exception itself is not
            // chained.
            throw ChatMessageException(e.message, e.cause)
        }
    }

    @Throws(ChatMessageException::class)
    fun mapToChatItemModel(message: SendMessageResponse): ChatItemModel {
        try {
            return map(
                id = message.messageId,
                attrs = message.attributes
            )
        } catch (e: Exception) {
            throw ChatMessageException(e.message, e.cause)
        }
    }

    /**
     * Text is checked before file, so when both are set the text branch wins.
     */
    private fun map(
        id: String,
        attrs: MessageAttributes
    ): ChatItemModel.UserMessage {
        return when {
            attrs.isSetText -> {
                val message = attrs.getFieldValue(MessageAttributes._Fields.TEXT) as TextMessage
                // Text containing the chat host is treated as a file link, so an ordinary message
                // mentioning it also becomes a File.
                if (message.text.contains("bradetro.ru")) {
                    val link =
                        if (message.text.startsWith("//")) "https:${message.text}" else message.text
                    // The file name is taken from the link's URL.
                    val fileName = PreviewUtils.getFileNameByUrl(link)
                    ChatItemModel.UserMessage.File(
                        id = id,
                        isVisitor = message.getFieldValue(TextMessage._Fields.SENDER) == null,
                        timestamp = (message.getFieldValue(TextMessage._Fields.CREATED) as String).toLong(),
                        displayName = message.getFieldValue(TextMessage._Fields.SENDER) as? String,
                        fileInfo = FileInfo(
                            url = link,
                            fileName = fileName,
                            fileType = PreviewUtils.getFileTypeByFileName(fileName)
                        )
                    )
                } else {
                    ChatItemModel.UserMessage.Message(
                        id = id,
                        isVisitor = message.getFieldValue(TextMessage._Fields.SENDER) == null,
                        timestamp = (message.getFieldValue(TextMessage._Fields.CREATED) as String).toLong(),
                        displayName = message.getFieldValue(TextMessage._Fields.SENDER) as? String,
                        message = message.getFieldValue(TextMessage._Fields.TEXT) as String
                    )
                }
            }
            // File messages carry their URL directly, with no scheme fix-up.
            attrs.isSetFile -> {
                val message = attrs.getFieldValue(MessageAttributes._Fields.FILE) as FileMessage
                val link = message.getFieldValue(FileMessage._Fields.URL) as String
                val fileName = PreviewUtils.getFileNameByUrl(link)
                ChatItemModel.UserMessage.File(
                    id = id,
                    isVisitor = message.getFieldValue(FileMessage._Fields.SENDER) == null,
                    timestamp = (message.getFieldValue(FileMessage._Fields.CREATED) as String).toLong(),
                    displayName = message.getFieldValue(FileMessage._Fields.SENDER) as? String,
                    fileInfo = FileInfo(
                        url = link,
                        fileName = fileName,
                        fileType = PreviewUtils.getFileTypeByFileName(fileName)
                    )
                )
            }
            else -> {
                // Attributes with neither text nor file set fail the mapping.
                throw Exception("Unknown message type")
            }
        }
    }

    /**
     * Applies the same link-detection rule to live messages from the notification handler.
     */
    @Throws(ChatMessageException::class)
    fun mapToChatItemModel(message: LTTextMessage): ChatItemModel {
        try {
            return if (message.text.contains("bradetro.ru")) {
                val link =
                    if (message.text.startsWith("//")) "https:${message.text}" else message.text
                val fileName = PreviewUtils.getFileNameByUrl(link)
                ChatItemModel.UserMessage.File(
                    id = message.id,
                    isVisitor = message.sender == null,
                    timestamp = message.timestamp.toLong(),
                    displayName = message.sender,
                    fileInfo = FileInfo(
                        url = link,
                        fileName = fileName,
                        fileType = PreviewUtils.getFileTypeByFileName(fileName)
                    )
                )
            } else {
                ChatItemModel.UserMessage.Message(
                    id = message.id,
                    isVisitor = message.sender == null,
                    timestamp = message.timestamp.toLong(),
                    displayName = message.sender,
                    message = message.text
                )
            }
        } catch (e: Exception) {
            throw ChatMessageException(e.message, e.cause)
        }
    }
}
