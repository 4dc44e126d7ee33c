package com.meldalor.chat.domain.controller.livetex

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.data.ChatDialogState
import com.meldalor.chat.domain.data.ChatDialogStatusType
import com.meldalor.chat.domain.data.ChatInitializationState
import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.data.ChatMessageRequest
import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.exception.ChatMessageException
import com.meldalor.chat.domain.exception.ChatNotInitializedException
import com.meldalor.chat.domain.repository.IChatRepository
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.utils.networkType
import com.meldalor.utils.preview.PreviewUtils
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit

import livetex.livetex_service.LivetexService
import livetex.queue_service.Destination
import livetex.queue_service.DialogState

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

import sdk.Livetex
import sdk.data.DataKeeper
import sdk.handler.AHandler
import sdk.handler.IInitHandler
import sdk.models.LTDialogAttributes
import sdk.models.LTTextMessage

import timber.log.Timber

class LivetexChatController(
    val context: Context,
    private val scopesProvider: IScopesProvider,
    private val schedulerProvider: ISchedulerProvider,
    private val deviceInfoModule: DeviceInfoModule,
    private val profileWatcher: IProfileController.Watcher,
    okHttpClientBuilder: OkHttpClient.Builder,
    private val isTablet: Boolean,
    private val chatRepository: IChatRepository,
    private val clock: IClock
) : IChatController {

    /**
     * Reads the relay's current value. It starts as Dormant, so it is never null.
     */
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value

    internal lateinit var livetex: Livetex

    /**
     * The destination callback calls initializeDestinations with onInitialize = false, so it
     * re-selects the destination without re-running the init steps or attaching the handler again.
     */
    private val notificationDialogHandler = NotificationDialogHandler(
        this::fetchDialogState,
        { initializeDestinations() },
        this::onNewMessageListener
    )

    override val rxMessages: Observable<List<ChatItemModel>>
        get() = chatRepository.rxLocalChatMessages

    override val rxChatInitializationState = BehaviorRelay.createDefault<ChatInitializationState>(ChatInitializationState.Dormant)

    override val rxIsOperatorTyping: Observable<Boolean> = notificationDialogHandler.rxIsOperatorTyping

    private val okHttpClient = okHttpClientBuilder.build()

    override val rxIsSendFileAvailable: Observable<Boolean> = Observable.just(true)

    override fun initialize(fragmentActivity: FragmentActivity) {
        // Repeated calls while Initializing or Initialized are ignored, so the SDK client is not
        // rebuilt. After an Error, a new call starts over.
        if (chatInitializationState is ChatInitializationState.Initializing || chatInitializationState is ChatInitializationState.Initialized) {
            return
        }
        rxChatInitializationState.accept(ChatInitializationState.Initializing)
        livetex = Livetex.Builder(context, "YOUR_LIVETEX_SDK_KEY", if (isTablet) tabletId else phoneId)
            .addAuthUrl("https://authentication-service-sdk-production-1.bradetro.ru")
            .addToken(DataKeeper.restoreToken(context))
            .build()
        livetex.init(InitHandler())
    }

    override fun release(fragmentActivity: FragmentActivity) {
        // The SDK client exists only after initialize has been called. Without this check, release
        // before initialize would throw for an uninitialized lateinit property.
        if (::livetex.isInitialized) {
            livetex.destroy()
            rxChatInitializationState.accept(ChatInitializationState.Dormant)
        }
    }

    private inner class InitHandler : IInitHandler {

        /**
         * With an empty token nothing is saved and no destinations are requested, so the state
         * stays Initializing.
         */
        override fun onSuccess(token: String) {
            if (token.isNotEmpty()) {
                DataKeeper.saveToken(context, token)
                initializeDestinations(onInitialize = true)
            }
        }

        override fun onError(errorMessage: String?) {
            rxChatInitializationState.accept(ChatInitializationState.Error(errorMessage))
        }

    }

    private fun initializeDestinations(onInitialize: Boolean = false) {
        livetex.getDestinations(object : AHandler<ArrayList<Destination>>() {

            override fun onResultRecieved(destinations: java.util.ArrayList<Destination>?) {
                destinations?.let {
                    // Only the first destination is used. On a null or empty list no destination
                    // is set, but with onInitialize the chat is still marked Initialized.
                    it.firstOrNull()?.let { destination ->
                        livetex.setDestination(
                            destination,
                            LTDialogAttributes(
                                mapOf(
                                    "ID клиента" to profileWatcher.clientId?.toString(),
                                    "Имя клиента" to profileWatcher.profile?.name,
                                    "Телефон клиента" to profileWatcher.profile?.phoneNumber,
                                    "Email клиента" to profileWatcher.profile?.email,
                                    "Версия приложения" to deviceInfoModule.appVersionName(),
                                    "Версия ОС" to deviceInfoModule.osVersion(),
                                    "Устройство" to "${deviceInfoModule.deviceManufacturer()} ${deviceInfoModule.deviceModel()}",
                                    "Оператор" to deviceInfoModule.carrier(),
                                    "Тип соединения" to context.networkType(),
                                    "ID устройства" to deviceInfoModule.deviceId()
                                ).filterValues { !it.isNullOrEmpty() } as Map<String, String>
                            )
                        )
                    }
                }
                // Initialized is published before fetchDialogState and refreshMessageHistory run,
                // because both check the state. refreshMessageHistory would throw
                // ChatNotInitializedException otherwise. The notification handler is attached
                // last, so its callbacks only arrive once the chat counts as initialized.
                if (onInitialize) {
                    rxChatInitializationState.accept(ChatInitializationState.Initialized)
                    fetchDialogState()
                    refreshMessageHistory()
                    livetex.setNotificationDialogHandler(notificationDialogHandler)
                }
            }

            override fun onError(errorMessage: String) {
                rxChatInitializationState.accept(ChatInitializationState.Error(errorMessage))
            }

        })
    }

    /**
     * Loads the newest history window, with offset 0 and up to 500 messages by default, and stores
     * it in the repository. Failures switch the whole chat to the Error state.
     */
    private fun refreshMessageHistory(offset: Long = 0, limit: Long = MESSAGE_SIZE_LIMIT) {
        assertChatIsInitialized()
        Single.create(LivetexChatControllerRefreshMessageHistoryClosure(this, offset, limit))
            .observeOn(schedulerProvider.computationScheduler)
            .toObservable()
            .switchMapCompletable { servicemessages ->
                val messages = servicemessages.map(LivetexMessageConverter::mapToChatItemModel)
                // switchMapCompletable drops an unfinished store from an earlier emission if a new
                // one arrives.
                chatRepository.addMessage(messages)
            }
            .subscribe(
                LivetexChatControllerRefreshMessageHistoryClosure3,
                { error -> rxChatInitializationState.accept(ChatInitializationState.Error(error.message)) }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun sendMessage(message: ChatMessageRequest): Completable {
        assertChatIsInitialized()

        // Выполняем рефреш состояния диалога если чат до этого запроса не был доступен для отправки новых сообщений
        if (chatRepository.getChatDialogState().type == ChatDialogStatusType.Closed) {
            fetchDialogState()
        }

        // The flag is set as soon as any file is handed to sendFile. sendFile passes no result
        // handler, so this only means that a send was started, not that it succeeded.
        var isSendFileSucceed = false

        if (message.files.isNotEmpty()) {
            for (file in message.files) {
                isSendFileSucceed = true
                sendFile(file.url)
            }
        }

        // When files were sent, the history is reloaded 500 ms later on the UI scheduler so the
        // uploaded items appear in the list. This refresh runs only after the text message, if
        // any, is stored, because of andThen below.
        var completable: Completable = if (isSendFileSucceed) {
            Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.uiScheduler)
                .doOnComplete { refreshMessageHistory() }
        } else {
            Completable.complete()
        }

        if (message.textMessage != null) {
            val sendMessageSingle = Single.create(LivetexChatControllerSendMessageClosure2(this, message))
                .observeOn(schedulerProvider.ioScheduler)
                .toObservable()
                .switchMapCompletable { chatMessage ->
                    chatRepository.addMessage(listOf(chatMessage))
                }
                .doOnError(LivetexChatControllerSendMessageClosure4)
            // The text send runs first. A failure in it ends the chain, so the delayed history
            // refresh does not run.
            completable = sendMessageSingle.andThen(completable)
        }

        return completable
    }

    private fun sendFile(url: String) {
        livetex.sendFile(url, null)
    }

    override fun uploadFile(file: File): Observable<FileUploadState> {
        assertChatIsInitialized()

        val fileUploadEndpoint = DataKeeper.restoreEndpoint(context, LivetexService.FILE)

        return sendMultipart(file, fileUploadEndpoint)
            .flatMapObservable { uploadResponse ->
                val fileUrl = uploadResponse
                    .takeIf { it.isSuccessful }
                    ?.body()?.string()
                    ?.let { responseBody -> JSONObject(responseBody).optString("path") }
                    ?.let { path -> fileUploadEndpoint + path }

                if (fileUrl != null) {
                    Observable.just(FileUploadState.Success(file, fileUrl, PreviewUtils.getFileTypeByFileName(file.name)))
                } else {
                    uploadResponse.close()
                    // HTTP 413 means the server rejected the body as too large, and it gets its
                    // own message. Every other non-success code maps to the generic send error.
                    if (uploadResponse.code() == 413) {
                        val errorMessage = context.getString(R.string.support_chat_file_too_large_error)
                        val error = ErrorData.fromException(IllegalArgumentException(errorMessage))
                        Observable.just<FileUploadState>(FileUploadState.Error(file, PreviewUtils.getFileTypeByFileName(file.name), error))
                    } else {
                        val errorMessage = context.getString(R.string.support_chat_message_send_error)
                        val error = ErrorData.fromException(UnknownError(errorMessage))
                        Observable.just<FileUploadState>(FileUploadState.Error(file, PreviewUtils.getFileTypeByFileName(file.name), error))
                    }
                }
            }
            .onErrorReturn(LivetexChatControllerUploadFileClosure2(file))
            .startWith(FileUploadState.Uploading(file, PreviewUtils.getFileTypeByFileName(file.name)))
    }

    private fun sendMultipart(file: File, uploadUrl: String): Single<Response> {
        return Single.create { emitter ->
            val request = Request.Builder()
                .url(uploadUrl)
                .post(
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", URLEncoder.encode(file.name, "UTF-8"),
                            RequestBody.create(MediaType.parse("application/zip"), file))
                        .build()
                )
                .build()
            // execute() blocks the subscribing thread until the response arrives. If it throws,
            // Single.create delivers the exception as an error.
            emitter.onSuccess(okHttpClient.newCall(request).execute())
        }
    }

    private fun onNewMessageListener(message: LTTextMessage) {
        refreshMessageHistory()
    }

    private fun fetchDialogState() {
        // Unlike the assert-based methods, this quietly does nothing before initialization,
        // because SDK callbacks can call it at any time.
        if (!isChatInitialized()) {
            return
        }

        livetex.getState(object : AHandler<DialogState>() {
            override fun onResultRecieved(dialogState: DialogState?) {
                // A null state from the SDK is ignored, and the stored dialog state stays as it
                // was.
                if (dialogState == null) {
                    return
                }

                val isConversationExist = dialogState.isSetConversation()
                val isEmployeeExist = dialogState.isSetEmployee()
                val employeeFirstName = dialogState.employee?.firstname

                refreshDialogState(
                    conversationExists = isConversationExist,
                    employeeExists = isEmployeeExist,
                    employeeFirstName = employeeFirstName
                )
            }

            override fun onError(errorMessage: String?) {
                // A failed fetch is only logged. The dialog state is not changed.
                Timber.e(ChatMessageException(errorMessage ?: "Dialog state was not fetched"))
            }
        })
    }

    private fun refreshDialogState(
        conversationExists: Boolean,
        employeeExists: Boolean,
        employeeFirstName: String?
    ) {
        // The state check is repeated here because the SDK callback can arrive after the chat has
        // left the Initialized state.
        if (!isChatInitialized()) {
            return
        }

        val lastDialogState = chatRepository.getChatDialogState()
        // Branch order matters. An attached employee always wins, even if the previous state was
        // Closed. A Started dialog with no employee now becomes Closed. Busy applies only when
        // there is a conversation but no employee and the dialog was not Started before.
        val newDialogState = when {
            // Сотрудник когда-то был прикреплен к диалогу,
            // следовательно с ним можно вести переписку.
            employeeExists -> ChatDialogState(
                type = ChatDialogStatusType.Started,
                text = context.getString(R.string.support_chat_dialog_state_started, employeeFirstName.orEmpty())
            )

            // Переписка завершена оператором
            lastDialogState.type == ChatDialogStatusType.Started -> ChatDialogState(
                type = ChatDialogStatusType.Closed,
                text = context.getString(R.string.support_chat_dialog_state_closed)
            )

            // Переписка пока что недоступна т.к. свободных операторов нет.
            conversationExists -> ChatDialogState(
                type = ChatDialogStatusType.Busy,
                text = context.getString(R.string.support_chat_dialog_state_busy)
            )

            // Состояние диалога неизвестно
            else -> ChatDialogState(type = ChatDialogStatusType.Empty)
        }

        // A system message is added only when the state actually changes, so repeated polls that
        // return the same state leave no duplicate notices in the chat.
        if (lastDialogState != newDialogState) {
            chatRepository.setLastChatDialogState(newDialogState)
            addSystemMessage(newDialogState)
        }
    }

    private fun addSystemMessage(chatDialogState: ChatDialogState) {
        // Empty states carry no text, so moving to Empty updates the stored state but adds no
        // visible message.
        val text = chatDialogState.text ?: return

        val message = ChatItemModel.SystemMessage(
            id = UUID.randomUUID().toString(),
            timestamp = clock.currentTimeMillis,
            message = text
        )

        chatRepository.addMessage(listOf(message))
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnError(LivetexChatControllerAddSystemMessageClosure)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun isChatInitialized(): Boolean {
        return chatInitializationState is ChatInitializationState.Initialized
    }

    /**
     * Public entry points call this so that use before successful initialization fails at once and
     * reports the current state.
     */
    private fun assertChatIsInitialized() {
        if (!isChatInitialized()) {
            throw ChatNotInitializedException(chatInitializationState)
        }
    }

    companion object {

        private const val MESSAGE_SIZE_LIMIT: Long = 500

        private const val phoneId = "YOUR_PHONE_APP_ID"
        private const val tabletId = "YOUR_TABLET_APP_ID"

    }

}
