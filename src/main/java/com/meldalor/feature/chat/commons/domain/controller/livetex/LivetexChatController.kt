package com.meldalor.feature.chat.commons.domain.controller.livetex

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.solrerix.core.common.file.FileHelper
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.Resource
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.push.api.IPushTokenManager
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatDialogState
import com.meldalor.feature.chat.api.domain.data.ChatDialogStatusType
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.meldalor.feature.chat.api.domain.exception.ChatNotInitializedException
import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.commons.R
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.livetex.sdk.LiveTex
import ru.livetex.sdk.entity.DepartmentRequestEntity
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.FileUploadedResponse
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.logic.LiveTexMessagesHandler
import ru.livetex.sdk.network.AuthTokenType
import ru.livetex.sdk.network.NetworkManager
import timber.log.Timber

class LivetexChatController @Inject constructor(
    private val context: Context,
    private val schedulerProvider: ISchedulerProvider,
    private val deviceInfo: IDeviceInfo,
    private val profileWatcher: IProfileController.Watcher,
    private val chatRepository: IChatRepository,
    private val clock: IClock,
    private val appFeatures: IAppFeatures,
    private val sessionWatcher: ISessionController.Watcher,
    pushTokenManager: IPushTokenManager
) : IChatController {

    override val rxChatInitializationState: BehaviorRelay<ChatInitializationState> =
        BehaviorRelay.createDefault(ChatInitializationState.Dormant)
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value!!

    override val rxIsOperatorTyping = BehaviorRelay.createDefault<Boolean>(false)
    override val rxIsSendFileAvailable: Observable<Boolean> = Observable.just(true)

    override val rxMessages: Observable<List<ChatItemModel>>
        get() = chatRepository.rxLocalChatMessages

    override val rxUnreadOperatorMessages: Observable<Optional<List<ChatItemModel.UserMessage>>>
        get() = chatRepository.rxLocalChatMessages
            .map { chatModels ->
                chatModels
                    .filterIsInstance<ChatItemModel.UserMessage>()
                    .filter { userMessage -> userMessage.isUnread }
                    .ifEmpty { null }
                    .toOptional()
            }
            .startWith(None)

    private var disposables = CompositeDisposable()

    private val networkManager: NetworkManager
    private val messagesHandler: LiveTexMessagesHandler

    init {
        // The SDK is a singleton: build() sets it up, and the managers below are taken from that
        // instance, so this must run before they are read.
        LiveTex.Builder("LIVETEX_TOUCHPOINT_PLACEHOLDER")
            .setDeviceToken(pushTokenManager.lastKnownToken)
            .build()
        networkManager = LiveTex.getInstance().networkManager
        messagesHandler = LiveTex.getInstance().messagesHandler
    }

    override fun initialize(fragmentActivity: FragmentActivity) {
        // Initializing and Initialized both return early, so repeated calls never open a second
        // connection; Dormant and Error both start a new attempt.
        if (chatInitializationState is ChatInitializationState.Initializing ||
            chatInitializationState is ChatInitializationState.Initialized
        ) {
            return
        }
        rxChatInitializationState.accept(ChatInitializationState.Initializing)
        // A fresh container is needed because release() only clears the old one; after clear() it
        // can still take new subscriptions, but replacing it keeps each session's subscriptions in
        // their own container.
        disposables.dispose()
        disposables = CompositeDisposable()
        subscribe()
        connect()
    }

    override fun release(fragmentActivity: FragmentActivity) {
        // Disconnects before clearing subscriptions, so the state change is still delivered before
        // clear() and the state is then forced to Dormant.
        networkManager.forceDisconnect()
        disposables.clear()
        rxChatInitializationState.accept(ChatInitializationState.Dormant)
    }

    override fun <T> sendMessage(message: ChatMessageRequest<T>): Completable {
        // Both sending and uploading throw synchronously, not through the returned stream, while
        // the chat is not Initialized.
        assertChatIsInitialized()

        val single = mutableListOf<Single<ResponseEntity>>()
        val textMessage = message.textMessage
        if (textMessage != null) {
            val messageSingle: Single<ResponseEntity> =
                messagesHandler.sendTextMessage(textMessage)
            single.add(messageSingle)
        }
        message.files.forEach { success ->
            val fileMessageSingle: Single<ResponseEntity> = messagesHandler
                .sendFileMessage(success.data as FileUploadedResponse)
            single.add(fileMessageSingle)
        }
        // Text goes first, then files in list order, one after another. The first failing send
        // stops the rest and fails the Completable. With neither text nor files, it completes
        // immediately.
        return Single.concatArray(*single.toTypedArray()).count().ignoreElement()
    }

    override fun uploadFile(file: File): Observable<FileUploadState> {
        assertChatIsInitialized()

        val previewInfo = PreviewUtils.getFileTypeByExtension(file.extension)
        // This may copy the file before the stream is built, so the copy happens on the caller's
        // thread.
        val fileToUpload = runCatching { prepareFileForUpload(file) }.getOrElse { error ->
            return Observable.just<FileUploadState>(
                FileUploadState.Error(
                    file = file,
                    previewInfo = previewInfo,
                    errorData = ErrorData.fromException(error)
                )
            )
        }
        return networkManager
            .apiManager
            .uploadFile(fileToUpload)
            .subscribeOn(schedulerProvider.ioScheduler)
            .map<FileUploadState> { response ->
                FileUploadState.Success(
                    file = fileToUpload,
                    url = fileToUpload.absolutePath,
                    previewInfo = previewInfo,
                    data = response
                )
            }
            .onErrorReturn { error ->
                FileUploadState.Error(
                    file = fileToUpload,
                    previewInfo = previewInfo,
                    errorData = ErrorData.fromException(error)
                )
            }
            .toObservable()
            .startWith(FileUploadState.Uploading(fileToUpload, previewInfo))
    }

    /**
     * Reloading a single item is not available with this backend, so calling it always throws.
     */
    override fun reloadItem(id: String): Completable = throw UnsupportedOperationException()

    override fun markAllMessagesAsRead(): Completable = chatRepository
        .markAllMessagesAsRead()
        .subscribeOn(schedulerProvider.computationScheduler)

    override fun markMessagesAsShown(chatModels: List<ChatItemModel.UserMessage>): Completable = chatRepository
        .markMessagesAsShown(chatModels)
        .subscribeOn(schedulerProvider.ioScheduler)

    private fun afterSuccessInitialization() {
        // Fire-and-forget: a failure is only logged and never changes the initialization state.
        Completable.fromCallable {
            messagesHandler.sendAttributes(
                profileWatcher.profile?.name,
                profileWatcher.profile?.phoneNumberInfo?.phoneNumber,
                profileWatcher.profile?.emailInfo?.email,
                mapOf(
                    "ID клиента" to sessionWatcher.clientId?.toString(),
                    "Версия приложения" to deviceInfo.appVersionName,
                    "Версия ОС" to deviceInfo.osVersion,
                    "Устройство" to deviceInfo.deviceManufacturer + " " + deviceInfo.deviceModel,
                    "Оператор" to deviceInfo.carrier,
                    "ID устройства" to deviceInfo.deviceId,
                ).filterValues { !it.isNullOrEmpty() }
            )
        }.subscribeOn(schedulerProvider.ioScheduler)
            .doOnError { Timber.e(it) }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    private fun connect() {
        networkManager
            .connect(deviceInfo.deviceId, AuthTokenType.CUSTOM)
            .subscribeOn(schedulerProvider.ioScheduler)
            .map { it.wrapIntoResource() }
            .onErrorReturn { error -> Resource.Failure(error) }
            .observeOn(schedulerProvider.uiScheduler)
            .doOnSuccess { resource ->
                if (resource is Resource.Success) {
                    afterSuccessInitialization()
                }
            }
            .map { resource ->
                when (resource) {
                    is Resource.Loading -> ChatInitializationState.Initializing
                    is Resource.Success -> ChatInitializationState.Initialized
                    is Resource.Error -> ChatInitializationState.Error(IStringVO.Plain(resource.errorMessage.orEmpty()))
                    is Resource.Failure -> ChatInitializationState.Error(IStringVO.Plain(resource.throwable.localizedMessage.orEmpty()))
                }
            }
            .subscribe(rxChatInitializationState)
            .addTo(disposables)
    }

    private fun subscribe() {
        messagesHandler
            .dialogStateUpdate()
            .observeOn(schedulerProvider.ioScheduler)
            .switchMapCompletable { state -> newDialogState(state) }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)

        messagesHandler
            .departmentRequest()
            .subscribe { selectDepartment(it) }
            .addTo(disposables)

        messagesHandler
            .historyUpdate()
            .observeOn(schedulerProvider.computationScheduler)
            .concatMapCompletable { request ->
                rxMessages
                    .map { messages ->
                        messages
                            .filterIsInstance<ChatItemModel.UserMessage>()
                            .filter { !it.isVisitor }
                            .associateBy { it.id }
                    }
                    .firstOrError()
                    .flatMapCompletable { operatorMessages ->
                        chatRepository.addMessage(
                            LivetexMessageConverter.mapMessages(
                                request.messages,
                                operatorMessages,
                                appFeatures.chat.inAppEnabled
                            )
                        )
                    }
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
            }
            .doOnError { Timber.e(it) }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)

        // Show the typing indicator for 5 seconds after each typing event
        messagesHandler
            .employeeTyping()
            .switchMap {
                // switchMap drops the pending false whenever a new typing event arrives. Events at
                // 0s and 3s keep the indicator on until 8s.
                Observable
                    .concatArray(Observable.just(true), Observable.just(false).delay(5, TimeUnit.SECONDS))
            }
            .subscribe(rxIsOperatorTyping)
            .addTo(disposables)

        // While disconnected, try to reconnect every 2 seconds until connected again
        networkManager
            .connectionState()
            .filter { it == NetworkManager.ConnectionState.DISCONNECTED }
            .switchMap {
                // Fires first after 2 seconds, then every 2 seconds, calling connect() each time
                // until a CONNECTED state arrives. A new DISCONNECTED event restarts the timer
                // through switchMap.
                Observable.interval(
                    2,
                    2,
                    TimeUnit.SECONDS
                )
                    .observeOn(schedulerProvider.uiScheduler)
                    .doOnNext {
                        // Each call feeds its outcome into rxChatInitializationState, so a retry
                        // can move the state back from Error to Initialized. A successful retry
                        // also sends the visitor attributes again.
                        connect()
                    }
                    .takeUntil(networkManager
                        .connectionState()
                        .filter { it == NetworkManager.ConnectionState.CONNECTED }
                    )
            }
            .subscribe()
            .addTo(disposables)
    }

    private fun selectDepartment(departmentEntity: DepartmentRequestEntity) {
        // Only the first offered department is ever chosen. An empty list ends initialization with
        // the default error.
        val department = departmentEntity.departments.firstOrNull()
        if (department == null) {
            rxChatInitializationState
                .accept(ChatInitializationState.Error(IStringVO.Resource(R.string.error_default_message)))
            return
        }
        messagesHandler
            .sendDepartmentSelectionEvent(department.id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe({ responseEntity ->
                if (responseEntity.error != null) {
                    rxChatInitializationState
                        .accept(ChatInitializationState.Error(IStringVO.Resource(R.string.error_default_message)))
                }
            }, { error ->
                Timber.e(error)
                rxChatInitializationState
                    .accept(ChatInitializationState.Error(IStringVO.Resource(R.string.error_default_message)))
            })
            .addTo(disposables)
    }

    private fun newDialogState(state: DialogState): Completable {
        val oldState = chatRepository.getChatDialogState()
        val newState: ChatDialogState? = when (state.status) {
            DialogState.DialogStatus.UNASSIGNED -> null
            DialogState.DialogStatus.QUEUE -> ChatDialogState(
                type = ChatDialogStatusType.Busy,
                text = context.getString(R.string.support_chat_dialog_state_busy)
            )
            // An ASSIGNED dialog with no employee is shown as busy, the same as QUEUE.
            DialogState.DialogStatus.ASSIGNED ->
                state
                    .employee
                    ?.run {
                        ChatDialogState(
                            type = ChatDialogStatusType.Started,
                            text = context.getString(R.string.support_chat_dialog_state_started, name)
                        )
                    }
                    ?: run {
                        ChatDialogState(
                            type = ChatDialogStatusType.Busy,
                            text = context.getString(R.string.support_chat_dialog_state_busy)
                        )
                    }
            DialogState.DialogStatus.BOT -> null
        }
        // UNASSIGNED, BOT, and a state equal to the stored one add no system message, so repeated
        // QUEUE updates produce only one "busy" line.
        if (newState == null || newState == oldState) {
            return Completable.complete()
        }
        // The new state is stored before the message is written, so the next update is compared
        // against this state even if addMessage fails.
        chatRepository.setLastChatDialogState(newState)
        return chatRepository.addMessage(
            listOf(
                ChatItemModel.SystemMessage(
                    id = UUID.randomUUID().toString(),
                    timestamp = clock.currentTimeMillis,
                    message = newState.text!!
                )
            )
        )
    }

    private fun isChatInitialized() = chatInitializationState is ChatInitializationState.Initialized

    private fun assertChatIsInitialized() {
        if (!isChatInitialized()) {
            throw ChatNotInitializedException(chatInitializationState)
        }
    }

    private fun prepareFileForUpload(originalFile: File): File {
        val clearedName = FileHelper.clearFileName(originalFile.name)
        // The file is uploaded as-is when its name is already clean. Otherwise the content goes to
        // a temp file whose name ends with the cleaned name.
        if (clearedName == originalFile.name) {
            return originalFile
        }
        return File.createTempFile("prefix", clearedName).also { dstFile ->
            runCatching {
                originalFile.inputStream().use { inputStream ->
                    FileOutputStream(dstFile).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read() returns -1 at end of stream. Because it never returns 0 for a
                        // non-empty buffer, "> 0" ends the loop only at EOF.
                        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }.onFailure {
                Timber.e(it)
                dstFile.delete()
            }.getOrThrow()
        }
    }
}
