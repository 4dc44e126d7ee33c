package ru.eltebex.chat_sdk.data.repository.messages

import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageClientText
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner

/**
 * The messages of the running chat, kept in memory and written through to the messages store.
 */
interface ICachedMessagesRepository {
    val messages: List<EltebexMessage>
    /** The server's history; client messages still on their way are kept after it. */
    fun setHistory(history: List<EltebexMessage>)
    /** Adds a message, or replaces the one with its id, or the client message with localId. */
    fun addOrUpdate(message: EltebexMessage, localId: Long? = null)
    fun remove(messageId: Long)
    fun addClientText(text: String): EltebexMessageClientText
    fun addClientFile(fileInfo: EltebexFileInfo, thumbnail: String?): EltebexMessage
    fun setStatus(localId: Long, status: EltebexMessageOwner.Client.Status)
    fun clear()
}
