package ru.eltebex.chat_sdk.domain

import android.os.Handler
import android.os.Looper
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository
import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResult
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository
import ru.eltebex.chat_sdk.data.repository.form.IFormRepository
import ru.eltebex.chat_sdk.data.repository.messages.ICachedMessagesRepository
import ru.eltebex.chat_sdk.data.repository.thumbnail.IThumbnailRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFeedback
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentText
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.common_sdk.EltebexLog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The chat: work runs on one thread of its own, listeners are called on the main thread.
 * A lost connection is retried a few times (RECONNECTING) before the chat reports DISCONNECTED.
 */
class ChatInteractor @Inject constructor(
    private val configuration: EltebexChatConfiguration,
    private val userInfoRepository: IUserInfoRepository,
    private val apiRepository: IApiRepository,
    private val cachedMessagesRepository: ICachedMessagesRepository,
    private val formRepository: IFormRepository,
    private val thumbnailRepository: IThumbnailRepository
) : IEltebexChat {

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<IEltebexActionListener>()

    @Volatile
    private var released = false

    private var reconnectAttempt = 0

    private var preparation: IEltebexPreparation? = null

    @Volatile
    override var model: IEltebexChat.Model = IEltebexChat.Model(
        clientToken = userInfoRepository.configuration.clientToken.orEmpty()
    )
        private set

    private val apiListener = object : IApiRepository.Listener {
        override fun onInitChat(result: InitChatResult) = execute {
            reconnectAttempt = 0
            result.clientToken?.takeIf { it.isNotEmpty() }?.let(userInfoRepository::saveClientToken)
            cachedMessagesRepository.setHistory(result.messages)
            updateModel(
                EltebexConnectionState.CONNECTED,
                result.clientToken?.takeIf { it.isNotEmpty() } ?: model.clientToken
            )
        }

        override fun onMessage(message: EltebexMessage, localId: Long?) = execute {
            cachedMessagesRepository.addOrUpdate(message, localId)
            updateModel()
        }

        override fun onMessageRemoved(messageId: Long) = execute {
            cachedMessagesRepository.remove(messageId)
            updateModel()
        }

        override fun onDisconnected() = execute {
            if (released) return@execute
            if (reconnectAttempt < MAX_RECONNECT_ATTEMPTS) {
                reconnectAttempt++
                updateModel(EltebexConnectionState.RECONNECTING)
                executor.schedule({ open() }, RECONNECT_DELAY_SECONDS * reconnectAttempt, TimeUnit.SECONDS)
            } else {
                updateModel(EltebexConnectionState.DISCONNECTED)
            }
        }

        override fun onError(exception: Exception) = notifyException(exception)
    }

    override fun connect(preparation: IEltebexPreparation) = execute {
        this.preparation = preparation
        reconnectAttempt = 0
        updateModel(EltebexConnectionState.CONNECTING)
        open()
    }

    private fun open() {
        if (released) return
        try {
            val clientToken = preparation?.prepare() ?: model.clientToken
            updateModel(clientToken = clientToken)
            runCatching { formRepository.sendAdditionalFields(clientToken) }
                .onFailure { EltebexLog.e("additional fields were not sent", it) }
            apiRepository.connect(configuration, clientToken, apiListener)
            if (released) apiRepository.disconnect()
        } catch (e: Exception) {
            notifyException(e)
            apiListener.onDisconnected()
        }
    }

    override fun addActionListener(listener: IEltebexActionListener) {
        listeners.addIfAbsent(listener)
        val current = model
        mainHandler.post {
            if (listener in listeners) {
                listener.onModelUpdated(null, current)
                listener.onModel(current, current.messages, emptyList(), emptyList())
            }
        }
    }

    override fun removeActionListener(listener: IEltebexActionListener) {
        listeners.remove(listener)
    }

    override fun send(text: String) = execute {
        val message = cachedMessagesRepository.addClientText(text)
        updateModel()
        if (!apiRepository.sendText(message.localId, text)) {
            cachedMessagesRepository.setStatus(message.localId, EltebexMessageOwner.Client.Status.SEND_FAILED)
            updateModel()
        }
    }

    override fun send(files: List<EltebexFileInfo>) = files.forEach { fileInfo ->
        execute {
            val thumbnail = runCatching { thumbnailRepository.createThumbnail(fileInfo) }.getOrNull()
            val message = cachedMessagesRepository.addClientFile(fileInfo, thumbnail)
            val localId = (message as EltebexMessageOwner.Client).localId
            updateModel()
            try {
                val sent = apiRepository.sendFile(configuration, model.clientToken, localId, fileInfo)
                if (sent != null) cachedMessagesRepository.addOrUpdate(sent, localId)
                else cachedMessagesRepository.setStatus(localId, EltebexMessageOwner.Client.Status.SUCCESSFULLY_SENT)
            } catch (e: Exception) {
                cachedMessagesRepository.setStatus(localId, EltebexMessageOwner.Client.Status.SEND_FAILED)
                notifyException(e)
            }
            updateModel()
        }
    }

    override fun send(message: EltebexMessageAgentText, feedback: EltebexFeedback) = execute {
        if (apiRepository.sendFeedback(message.id, feedback)) {
            cachedMessagesRepository.addOrUpdate(message.copy(feedback = feedback, feedbackNeeded = false))
            updateModel()
        } else {
            notifyException(IllegalStateException("Chat is not connected"))
        }
    }

    override fun release(clearHistory: Boolean) {
        released = true
        listeners.clear()
        apiRepository.disconnect()
        execute {
            if (clearHistory) cachedMessagesRepository.clear()
        }
        executor.shutdown()
    }

    private fun execute(block: () -> Unit) {
        if (executor.isShutdown) return
        executor.execute {
            try {
                block()
            } catch (e: Exception) {
                notifyException(e)
            }
        }
    }

    private fun updateModel(
        connectionState: EltebexConnectionState = model.connectionState,
        clientToken: String = model.clientToken
    ) {
        val oldModel = model
        val newModel = IEltebexChat.Model(connectionState, clientToken, cachedMessagesRepository.messages)
        if (newModel == oldModel) return
        model = newModel
        val oldById = oldModel.messages.associateBy { it.id }
        val newIds = newModel.messages.map { it.id }.toSet()
        val newMessages = newModel.messages.filter { it.id !in oldById }
        val updatedMessages = newModel.messages.filter { oldById[it.id]?.let { old -> old != it } == true }
        val removedMessages = oldModel.messages.filter { it.id !in newIds }
        mainHandler.post {
            listeners.forEach {
                it.onModelUpdated(oldModel, newModel)
                it.onModel(newModel, newMessages, updatedMessages, removedMessages)
            }
        }
    }

    private fun notifyException(exception: Exception) {
        EltebexLog.e("chat error", exception)
        mainHandler.post { listeners.forEach { it.onException(exception) } }
    }

    private companion object {
        const val MAX_RECONNECT_ATTEMPTS = 3
        const val RECONNECT_DELAY_SECONDS = 2L
    }
}
