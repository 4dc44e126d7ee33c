package ru.eltebex.chat_sdk.data.repository.api.loader

import ru.eltebex.chat_sdk.data.repository.api.entity.FileResponse
import ru.eltebex.chat_sdk.data.repository.api.entity.MessageResponse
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
import java.util.Calendar
import javax.inject.Inject

class MessageResponseConverter @Inject constructor() : IMessageResponseConverter {

    override fun convert(response: MessageResponse): EltebexMessage? {
        val id = response.id ?: return null
        val createdAt = Calendar.getInstance().apply {
            timeInMillis = response.createdAt ?: System.currentTimeMillis()
        }
        val type = response.type ?: TYPE_TEXT
        return if (response.owner == OWNER_CLIENT) {
            val status = response.status
                ?.let { runCatching { EltebexMessageOwner.Client.Status.valueOf(it) }.getOrNull() }
                ?: EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT
            val localId = response.localId ?: id
            when (type) {
                TYPE_TEXT -> EltebexMessageClientText(id, createdAt, response.text.orEmpty(), status, localId)
                else -> {
                    val file = response.file?.toFile() ?: return null
                    when (type) {
                        TYPE_IMAGE -> EltebexMessageClientImage(id, createdAt, file, status, localId)
                        TYPE_AUDIO -> EltebexMessageClientAudio(id, createdAt, file, status, localId)
                        TYPE_VIDEO -> EltebexMessageClientVideo(id, createdAt, file, status, localId)
                        else -> EltebexMessageClientFile(id, createdAt, file, status, localId)
                    }
                }
            }
        } else {
            val name = response.agentName.orEmpty()
            val avatar = response.agentAvatar
            when (type) {
                TYPE_TEXT -> EltebexMessageAgentText(
                    id = id,
                    createdAt = createdAt,
                    text = response.text.orEmpty(),
                    feedbackNeeded = response.feedbackNeeded == true,
                    feedback = response.feedback
                        ?.let { runCatching { EltebexFeedback.valueOf(it.uppercase()) }.getOrNull() },
                    name = name,
                    avatar = avatar,
                )
                else -> {
                    val file = response.file?.toFile() ?: return null
                    when (type) {
                        TYPE_IMAGE -> EltebexMessageAgentImage(id, createdAt, file, name, avatar)
                        TYPE_AUDIO -> EltebexMessageAgentAudio(id, createdAt, file, name, avatar)
                        TYPE_VIDEO -> EltebexMessageAgentVideo(id, createdAt, file, name, avatar)
                        else -> EltebexMessageAgentFile(id, createdAt, file, name, avatar)
                    }
                }
            }
        }
    }

    override fun convert(message: EltebexMessage): MessageResponse {
        val base = MessageResponse(
            id = message.id,
            createdAt = message.createdAt.timeInMillis,
            owner = if (message is EltebexMessageOwner.Client) OWNER_CLIENT else OWNER_AGENT,
            localId = (message as? EltebexMessageOwner.Client)?.localId,
            status = (message as? EltebexMessageOwner.Client)?.status?.name,
            agentName = (message as? EltebexMessageOwner.Agent)?.name,
            agentAvatar = (message as? EltebexMessageOwner.Agent)?.avatar,
        )
        return when (message) {
            is EltebexMessageClientText -> base.copy(type = TYPE_TEXT, text = message.text)
            is EltebexMessageAgentText -> base.copy(
                type = TYPE_TEXT,
                text = message.text,
                feedbackNeeded = message.feedbackNeeded,
                feedback = message.feedback?.name,
            )
            is EltebexMessageClientFile -> base.copy(type = TYPE_FILE, file = message.file.toResponse())
            is EltebexMessageClientImage -> base.copy(type = TYPE_IMAGE, file = message.file.toResponse())
            is EltebexMessageClientAudio -> base.copy(type = TYPE_AUDIO, file = message.file.toResponse())
            is EltebexMessageClientVideo -> base.copy(type = TYPE_VIDEO, file = message.file.toResponse())
            is EltebexMessageAgentFile -> base.copy(type = TYPE_FILE, file = message.file.toResponse())
            is EltebexMessageAgentImage -> base.copy(type = TYPE_IMAGE, file = message.file.toResponse())
            is EltebexMessageAgentAudio -> base.copy(type = TYPE_AUDIO, file = message.file.toResponse())
            is EltebexMessageAgentVideo -> base.copy(type = TYPE_VIDEO, file = message.file.toResponse())
        }
    }

    private fun FileResponse.toFile(): EltebexFile? {
        val content = url ?: return null
        return EltebexFile(
            content = content,
            name = name ?: content.substringAfterLast('/'),
            size = size ?: 0,
            type = type,
        )
    }

    private fun EltebexFile.toResponse() = FileResponse(url = content, name = name, size = size, type = type)

    companion object {
        const val OWNER_CLIENT = "client"
        const val OWNER_AGENT = "agent"
        const val TYPE_TEXT = "text"
        const val TYPE_FILE = "file"
        const val TYPE_IMAGE = "image"
        const val TYPE_AUDIO = "audio"
        const val TYPE_VIDEO = "video"
    }
}
