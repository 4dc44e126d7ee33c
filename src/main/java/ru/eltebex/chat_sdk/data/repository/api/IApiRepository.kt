package ru.eltebex.chat_sdk.data.repository.api

import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResult
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexFeedback
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage

interface IApiRepository {

    interface Listener {
        fun onInitChat(result: InitChatResult)
        /** localId is set when the message answers one the client sent. */
        fun onMessage(message: EltebexMessage, localId: Long?)
        fun onMessageRemoved(messageId: Long)
        fun onDisconnected()
        fun onError(exception: Exception)
    }

    /** Registers the client, or updates its data, and returns its token. Blocking. */
    fun initClient(configuration: EltebexChatConfiguration): String

    fun connect(configuration: EltebexChatConfiguration, clientToken: String, listener: Listener)

    fun disconnect()

    /** false when the text could not be handed to the socket. */
    fun sendText(localId: Long, text: String): Boolean

    fun sendFeedback(messageId: Long, feedback: EltebexFeedback): Boolean

    /** Uploads a file; the answer is the message the server made of it. Blocking. */
    fun sendFile(
        configuration: EltebexChatConfiguration,
        clientToken: String,
        localId: Long,
        fileInfo: EltebexFileInfo
    ): EltebexMessage?
}
