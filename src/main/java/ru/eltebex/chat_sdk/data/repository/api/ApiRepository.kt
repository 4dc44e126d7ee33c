package ru.eltebex.chat_sdk.data.repository.api

import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import ru.eltebex.chat_sdk.data.repository.api.entity.ClientRequest
import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResponse
import ru.eltebex.chat_sdk.data.repository.api.entity.MessageResponse
import ru.eltebex.chat_sdk.data.repository.api.entity.SocketRequest
import ru.eltebex.chat_sdk.data.repository.api.loader.IInitChatResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.IMessageResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexFeedback
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.common_sdk.api.IEltebexApiFactory
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter
import java.io.IOException
import javax.inject.Inject

class ApiRepository @Inject constructor(
    private val context: Context,
    private val socketApi: SocketApi,
    private val initChatResponseConverter: IInitChatResponseConverter,
    private val messageResponseConverter: IMessageResponseConverter,
    private val contentResolver: ContentResolver,
    private val multipartConverter: IEltebexMultipartConverter,
    private val apiFactory: IEltebexApiFactory,
    private val gson: Gson
) : IApiRepository {

    private fun api(configuration: EltebexChatConfiguration): ChatApi =
        apiFactory.create(configuration.urlChatApi, ChatApi::class.java)

    override fun initClient(configuration: EltebexChatConfiguration): String {
        val request = ClientRequest(
            companyId = configuration.companyId,
            channelId = configuration.channelId,
            token = configuration.clientToken,
            name = configuration.clientName,
            email = configuration.clientEmail,
            phone = configuration.clientPhoneNumber,
            additionalId = configuration.clientAdditionalId,
            platform = PLATFORM,
            appPackage = context.packageName,
        )
        val response = api(configuration).client(request).execute()
        val token = response.body()?.token
        if (!response.isSuccessful || token.isNullOrEmpty()) {
            throw IOException("Client was not registered: HTTP ${response.code()}")
        }
        return token
    }

    override fun connect(
        configuration: EltebexChatConfiguration,
        clientToken: String,
        listener: IApiRepository.Listener
    ) {
        socketApi.connect(configuration.urlChat, object : SocketApi.Listener {
            override fun onOpen() {
                socketApi.send(
                    SocketRequest(
                        type = TYPE_INIT,
                        token = clientToken,
                        companyId = configuration.companyId,
                        channelId = configuration.channelId,
                    )
                )
            }

            override fun onEvent(event: JsonObject) {
                try {
                    handleEvent(event, listener)
                } catch (e: Exception) {
                    listener.onError(e)
                }
            }

            override fun onClosed() = listener.onDisconnected()

            override fun onFailure(throwable: Throwable) {
                listener.onError(throwable as? Exception ?: IOException(throwable))
                listener.onDisconnected()
            }
        })
    }

    private fun handleEvent(event: JsonObject, listener: IApiRepository.Listener) {
        when (event.get(FIELD_TYPE)?.asString) {
            TYPE_INIT_CHAT -> listener.onInitChat(
                initChatResponseConverter.convert(gson.fromJson(event, InitChatResponse::class.java))
            )
            TYPE_MESSAGE -> {
                val response = gson.fromJson(event.getAsJsonObject(FIELD_MESSAGE), MessageResponse::class.java)
                messageResponseConverter.convert(response)?.let { listener.onMessage(it, response.localId) }
            }
            TYPE_REMOVE -> listener.onMessageRemoved(event.get(FIELD_MESSAGE_ID).asLong)
            TYPE_ERROR -> listener.onError(IOException(event.get(FIELD_ERROR)?.asString ?: "Chat error"))
        }
    }

    override fun disconnect() = socketApi.disconnect()

    override fun sendText(localId: Long, text: String): Boolean =
        socketApi.send(SocketRequest(type = TYPE_MESSAGE, localId = localId, text = text))

    override fun sendFeedback(messageId: Long, feedback: EltebexFeedback): Boolean =
        socketApi.send(SocketRequest(type = TYPE_FEEDBACK, messageId = messageId, feedback = feedback.name))

    override fun sendFile(
        configuration: EltebexChatConfiguration,
        clientToken: String,
        localId: Long,
        fileInfo: EltebexFileInfo
    ): EltebexMessage? {
        val part = multipartConverter.toPart(FIELD_FILE, fileInfo.uri, fileInfo.name)
        val response = api(configuration).sendFile(
            multipartConverter.toPart(clientToken),
            multipartConverter.toPart(localId.toString()),
            part
        ).execute()
        if (!response.isSuccessful) {
            throw IOException("File ${fileInfo.name} (${fileInfo.mimeType ?: contentResolver.getType(fileInfo.uri)}) was not sent: HTTP ${response.code()}")
        }
        return response.body()?.let(messageResponseConverter::convert)
    }

    private companion object {
        const val PLATFORM = "android"
        const val FIELD_TYPE = "type"
        const val FIELD_MESSAGE = "message"
        const val FIELD_MESSAGE_ID = "messageId"
        const val FIELD_ERROR = "error"
        const val FIELD_FILE = "file"
        const val TYPE_INIT = "init"
        const val TYPE_INIT_CHAT = "initChat"
        const val TYPE_MESSAGE = "message"
        const val TYPE_REMOVE = "remove"
        const val TYPE_ERROR = "error"
        const val TYPE_FEEDBACK = "feedback"
    }
}
