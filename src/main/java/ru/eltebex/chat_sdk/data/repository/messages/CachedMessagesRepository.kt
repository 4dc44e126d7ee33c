package ru.eltebex.chat_sdk.data.repository.messages

import android.net.Uri
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageClientAudio
import ru.eltebex.chat_sdk.entity.EltebexMessageClientFile
import ru.eltebex.chat_sdk.entity.EltebexMessageClientImage
import ru.eltebex.chat_sdk.entity.EltebexMessageClientText
import ru.eltebex.chat_sdk.entity.EltebexMessageClientVideo
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner
import java.util.Calendar
import javax.inject.Inject

class CachedMessagesRepository @Inject constructor(
    private val configuration: EltebexChatConfiguration,
    private val messagesRepository: IEltebexMessagesRepository,
    private val userInfoRepository: IUserInfoRepository,
    private val fileLoader: IFileLoader
) : ICachedMessagesRepository {

    private val lock = Any()

    private var cache: List<EltebexMessage>? = null

    /** Local ids are negative, so they never meet a server id. */
    private var lastLocalId = -System.currentTimeMillis()

    override val messages: List<EltebexMessage>
        get() = synchronized(lock) {
            cache ?: messagesRepository.getMessages().also { cache = it }
        }

    private fun save(messages: List<EltebexMessage>) {
        cache = messages
        messagesRepository.setMessages(messages)
    }

    override fun setHistory(history: List<EltebexMessage>) = synchronized(lock) {
        val historyIds = history.map { it.id }.toSet()
        val pending = messages.filter {
            it is EltebexMessageOwner.Client &&
                it.status != EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT &&
                it.id !in historyIds
        }
        save(history + pending)
    }

    override fun addOrUpdate(message: EltebexMessage, localId: Long?) = synchronized(lock) {
        val current = messages
        val index = current.indexOfFirst {
            it.id == message.id || (localId != null && (it as? EltebexMessageOwner.Client)?.localId == localId)
        }
        save(if (index < 0) current + message else current.toMutableList().apply { set(index, message) })
    }

    override fun remove(messageId: Long) = synchronized(lock) {
        save(messages.filterNot { it.id == messageId })
    }

    private fun nextLocalId(): Long = synchronized(lock) { --lastLocalId }

    override fun addClientText(text: String): EltebexMessageClientText {
        val localId = nextLocalId()
        val message = EltebexMessageClientText(
            id = localId,
            createdAt = Calendar.getInstance(),
            text = text,
            status = EltebexMessageOwner.Client.Status.SENDING,
            localId = localId,
        )
        addOrUpdate(message)
        return message
    }

    override fun addClientFile(fileInfo: EltebexFileInfo, thumbnail: String?): EltebexMessage {
        val localId = nextLocalId()
        val content = thumbnail
            ?: runCatching { Uri.fromFile(fileLoader.copyToCache(fileInfo)).toString() }.getOrNull()
            ?: fileInfo.uri.toString()
        val file = EltebexFile(content, fileInfo.name, fileInfo.size, fileInfo.mimeType)
        val createdAt = Calendar.getInstance()
        val status = EltebexMessageOwner.Client.Status.SENDING
        val type = fileInfo.mimeType.orEmpty()
        val message = when {
            type.startsWith("image/") -> EltebexMessageClientImage(localId, createdAt, file, status, localId)
            type.startsWith("audio/") -> EltebexMessageClientAudio(localId, createdAt, file, status, localId)
            type.startsWith("video/") -> EltebexMessageClientVideo(localId, createdAt, file, status, localId)
            else -> EltebexMessageClientFile(localId, createdAt, file, status, localId)
        }
        addOrUpdate(message)
        return message
    }

    override fun setStatus(localId: Long, status: EltebexMessageOwner.Client.Status) = synchronized(lock) {
        save(messages.map { message ->
            if ((message as? EltebexMessageOwner.Client)?.localId != localId) return@map message
            when (message) {
                is EltebexMessageClientText -> message.copy(status = status)
                is EltebexMessageClientFile -> message.copy(status = status)
                is EltebexMessageClientImage -> message.copy(status = status)
                is EltebexMessageClientAudio -> message.copy(status = status)
                is EltebexMessageClientVideo -> message.copy(status = status)
                else -> message
            }
        })
    }

    /** Forgets the conversation of this channel: its messages and its client token. */
    override fun clear() = synchronized(lock) {
        cache = emptyList()
        messagesRepository.clear()
        userInfoRepository.clear()
    }
}
