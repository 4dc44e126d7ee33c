/*
 * Turns a list of Eltebex SDK messages into ChatItemModel items for the chat screen. mapMessages
 * passes each message to mapMessage, which picks a text or file item from the message's concrete
 * type, or returns null for a message to drop. mapNotNull then removes those nulls and keeps the
 * input order. Helper extensions build FileInfo, map a client send status to a delivery status,
 * and give the welcome message a distinct id and cleaned text. The class keeps no state between
 * calls.
 */
package com.meldalor.feature.chat.commons.domain.controller.eltebex

import com.meldalor.core.support.api.domain.FileInfo
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.data.ChatItemFileDeliveryStatus
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.FeedbackType
import javax.inject.Inject
import ru.eltebex.chat_sdk.entity.EltebexFeedback
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentAudio
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentFile
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentImage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentText
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentVideo
import ru.eltebex.chat_sdk.entity.EltebexMessageClientAudio
import ru.eltebex.chat_sdk.entity.EltebexMessageClientFile
import ru.eltebex.chat_sdk.entity.EltebexMessageClientImage
import ru.eltebex.chat_sdk.entity.EltebexMessageClientText
import ru.eltebex.chat_sdk.entity.EltebexMessageClientVideo
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner

/**
 * Has no dependencies or fields, so each result depends only on the list passed in.
 */
internal class EltebexMessageConverter @Inject constructor()
    : IEltebexMessageConverter {

    /**
     * The result is never longer than the input, and an empty list gives an empty list.
     */
    override fun mapMessages(messages: List<EltebexMessage>): List<ChatItemModel> {
        return messages.mapNotNull(::mapMessage)
    }

    /**
     * Client items get isVisitor = true and agent items get false. Client ids and agent file ids
     * are the plain id string, while agent text ids go through toMessageId. Audio and video from
     * either side give null.
     */
    private fun mapMessage(message: EltebexMessage): ChatItemModel? {
        return when(message) {
            is EltebexMessageClientText -> message.let {
                ChatItemModel.UserMessage.Message(
                    id = message.id.toString(),
                    isVisitor = true,
                    timestamp = message.createdAt.timeInMillis,
                    message = it.text
                ).takeIf {
                    // A client text that is still SENDING or has SEND_FAILED gives null, so only
                    // confirmed visitor texts reach the chat.
                    message.status == EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT
                }
            }
            is EltebexMessageClientFile -> message.let {
                ChatItemModel.UserMessage.File(
                    id = message.id.toString(),
                    isVisitor = true,
                    timestamp = message.createdAt.timeInMillis,
                    fileInfo = toFileInfo(it.file),
                    deliveryStatus = it.status.toDeliveryStatus()
                ).takeIf {
                    // The same filter as for text applies, so a pending or failed upload is left
                    // out.
                    message.status == EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT
                }
            }
            is EltebexMessageClientImage -> message.let {
                ChatItemModel.UserMessage.File(
                    id = message.id.toString(),
                    isVisitor = true,
                    timestamp = message.createdAt.timeInMillis,
                    fileInfo = toFileInfo(it.file),
                    deliveryStatus = it.status.toDeliveryStatus()
                ).takeIf {
                    message.status == EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT
                }
            }
            is EltebexMessageAgentText -> ChatItemModel.UserMessage.Message(
                id = message.toMessageId(),
                isVisitor = false,
                timestamp = message.createdAt.timeInMillis,
                displayName = message.name,
                feedbackNeeded = message.feedbackNeeded,
                feedbackType = when(message.feedback) {
                    // Any other feedback value leaves feedbackType null.
                    EltebexFeedback.LIKE -> FeedbackType.LIKE
                    EltebexFeedback.DISLIKE -> FeedbackType.DISLIKE
                    else -> null
                },
                message = message.toMessageContent(),
            )
            is EltebexMessageAgentFile -> ChatItemModel.UserMessage.File(
                id = message.id.toString(),
                isVisitor = false,
                timestamp = message.createdAt.timeInMillis,
                displayName = message.name,
                fileInfo = toFileInfo(message.file),
                deliveryStatus = ChatItemFileDeliveryStatus.NONE,
            )
            is EltebexMessageAgentImage -> ChatItemModel.UserMessage.File(
                id = message.id.toString(),
                isVisitor = false,
                timestamp = message.createdAt.timeInMillis,
                displayName = message.name,
                fileInfo = toFileInfo(message.file),
                deliveryStatus = ChatItemFileDeliveryStatus.NONE,
            )
            is EltebexMessageClientAudio, is EltebexMessageClientVideo,
            is EltebexMessageAgentAudio, is EltebexMessageAgentVideo -> null
        }
    }

    /**
     * The SDK file's content is used as the url. The file type is derived from the file name
     * alone.
     */
    private fun toFileInfo(
        file: EltebexFile,
    ) = FileInfo(
        url = file.content,
        fileName = file.name,
        fileType = PreviewUtils.getFileTypeByFileName(file.name),
    )

    /**
     * Used only for client file and image items, with one delivery status for each of the three
     * send statuses.
     */
    private fun EltebexMessageOwner.Client.Status.toDeliveryStatus() = when(this) {
        EltebexMessageOwner.Client.Status.SENDING -> ChatItemFileDeliveryStatus.PENDING
        EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT -> ChatItemFileDeliveryStatus.DELIVERED
        EltebexMessageOwner.Client.Status.SEND_FAILED -> ChatItemFileDeliveryStatus.ERROR
    }

    /**
     * Every welcome message would otherwise share the same id, so its creation time is appended.
     * For example, id 1 created at 1700000000000 ms becomes "1_1700000000000". Any other id stays
     * its plain string.
     */
    private fun EltebexMessageAgentText.toMessageId() = if (id == WELCOME_MESSAGE_ID) {
        id.toString() + WELCOME_MESSAGE_DELIMITER + createdAt.timeInMillis
    } else {
        id.toString()
    }

    /**
     * For the welcome message only, this first removes every {{...}} placeholder, matching
     * non-greedily so "{{a}} x {{b}}" keeps " x ". It then strips a trailing run of <br>, <br/> or
     * <br /> tags along with their surrounding whitespace. For example, "Hi{{name}}<br/> " becomes
     * "Hi".
     */
    private fun EltebexMessageAgentText.toMessageContent() = if (id == WELCOME_MESSAGE_ID) {
        text.replace("\\{\\{(.*?)\\}\\}".toRegex(), "")
            .replace("(\\s*?<br\\s*?/?>\\s*?)*$".toRegex(), "")
    } else {
        text
    }

    companion object {
        /**
         * Separates the welcome id from its timestamp in toMessageId.
         */
        const val WELCOME_MESSAGE_DELIMITER = "_"
        const val WELCOME_MESSAGE_ID = 1L
    }
}
