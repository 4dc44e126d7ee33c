/*
 * Connects the app's chat controller contract to the Eltebex chat SDK. It builds an SDK
 * configuration from cached user data, the stored client token, the push token, the profile and
 * feature flags, then starts the SDK and listens to its model callbacks. Each callback becomes a
 * ChatInitializationState on a behavior relay. Models that arrive while connected are mapped into
 * chat items and written to the chat repository, whose local stream backs rxMessages. sendMessage
 * and uploadFile throw unless the state is Initialized, and release drops all subscriptions,
 * resets the state to Dormant and shuts the SDK down.
 */
package com.meldalor.feature.chat.commons.domain.controller.eltebex

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.getNotificationManager
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.push.api.IPushTokenManager
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.meldalor.feature.chat.api.domain.data.FeedbackType
import com.meldalor.feature.chat.api.domain.exception.ChatNotInitializedException
import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC
import com.meldalor.feature.chat.commons.R
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ru.eltebex.chat_sdk.EltebexChatSdk
import ru.eltebex.chat_sdk.domain.IEltebexChat
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFeedback
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentText
import ru.eltebex.common_sdk.EltebexLog
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import kotlin.io.copyTo
import kotlin.io.extension

internal class EltebexChatController @Inject constructor(
    private val context: Context,
    private val schedulerProvider: ISchedulerProvider,
    private val chatRepository: IChatRepository,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val sessionWatcher: ISessionController.Watcher,
    private val eltebexUserDataCacheUC: IEltebexUserDataCacheUC,
    private val profileController: IProfileController,
    private val messageConverter: IEltebexMessageConverter,
    private val pushTokenManager: IPushTokenManager,
) : IChatController {

    companion object {
        /**
         * Prefix joined to the push token in clientAdditionalId, for example token "abc" gives
         * "android_abc".
         */
        private const val PLATFORM = "android"
        /**
         * Key under which the profile client id is placed in the configuration's additionalFields;
         * also read back by the same key for the debug log.
         */
        private const val ADDITIONAL_FIELD_ID_CLIENT_ID = 20632L
    }

    /**
     * Shared by connect and the SDK listener. release only clears it, so the same container can
     * take new subscriptions after a later initialize.
     */
    private val disposables = CompositeDisposable()

    /**
     * Agent text messages that ask for feedback or already carry some, replaced on each CONNECTED
     * model; sendMessage looks up the rated message here by its id.
     */
    private val rxFeedbackMessageAgent = BehaviorRelay.createDefault<List<EltebexMessageAgentText>>(
        emptyList()
    )

    /**
     * Starts as Dormant, so the relay always has a value to read.
     */
    private val rxChatInitializationStateRelay: BehaviorRelay<ChatInitializationState> =
        BehaviorRelay.createDefault(ChatInitializationState.Dormant)

    override val rxChatInitializationState: BehaviorRelay<ChatInitializationState>
        get() = rxChatInitializationStateRelay

    /**
     * The !! relies on the relay being created with a default value.
     */
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value!!

    override val rxIsOperatorTyping: Observable<Boolean> =
        PublishRelay.create<Boolean>().startWith(false)

    //Заглушка - отправка файлов всегда доступна
    override val rxIsSendFileAvailable: Observable<Boolean> = Observable.just(true)

    /**
     * Reads from the repository, not from the SDK; the listener below writes SDK messages into
     * that repository.
     */
    override val rxMessages: Observable<List<ChatItemModel>>
        get() = chatRepository.rxLocalChatMessages

    /**
     * Emits None once and completes.
     */
    override val rxUnreadOperatorMessages: Observable<Optional<List<ChatItemModel.UserMessage>>> =
        Observable.just(None)

    /**
     * Looked up from the SDK on every access and typed nullable, so each use goes through ?. at
     * that moment.
     */
    private val eltebexChat: IEltebexChat?
        get() = EltebexChatSdk.getInstance()

    private val eltebexActionListener: IEltebexActionListener = object : IEltebexActionListener {
        override fun onModelUpdated(
            oldModel: IEltebexChat.Model?,
            newModel: IEltebexChat.Model?
        ) {
            super.onModelUpdated(oldModel, newModel)
        }

        override fun onModel(
            model: IEltebexChat.Model,
            newMessages: List<EltebexMessage>,
            updatedMessages: List<EltebexMessage>,
            removedMessages: List<EltebexMessage>
        ) {
            super.onModel(model, newMessages, updatedMessages, removedMessages)
            // The client token is saved on every model, whatever the connection state, so the next
            // connect can pass it back in the configuration.
            eltebexUserDataCacheUC.saveClientToken(model.clientToken).subscribe().addTo(disposables)
            when (model.connectionState) {
                EltebexConnectionState.CONNECTED -> {
                    rxChatInitializationState.accept(ChatInitializationState.Initialized)
                    // Keeps only agent text messages where feedbackNeeded is true or feedback is
                    // already set; other message types are dropped by the safe cast.
                    rxFeedbackMessageAgent.accept(
                        model.messages.mapNotNull { message ->
                            (message as? EltebexMessageAgentText)
                                ?.takeIf { it.feedbackNeeded || it.feedback != null }
                        }
                    )
                    // Removals are sent to the repository as their own subscription, not chained
                    // with the add below.
                    chatRepository
                        .removeMessage(messageConverter.mapMessages(removedMessages))
                        .subscribe()
                        .addTo(disposables)

                    val list = messageConverter.mapMessages(model.messages)

                    // Takes one snapshot of the stored history. Ids are split on "_" and the first
                    // part is parsed as a Long. If the last mapped message and the last stored
                    // item both have prefix 1, the stored item is removed before adding. For
                    // example, "1_a" and "1_b" remove "1_b" first, while "5_a" and "1_b" only add.
                    // An id without a numeric prefix gives null, so nothing is removed.
                    rxMessages
                        .firstOrError()
                        .flatMapCompletable { historyChatModels ->
                            val firstNewMesId =
                                list.lastOrNull()?.id?.split("_")?.firstOrNull()?.toLongOrNull()
                            val lastMesId =
                                historyChatModels.lastOrNull()?.id?.split("_")?.firstOrNull()
                                    ?.toLongOrNull()

                            val operation =
                                if (firstNewMesId != 1L || lastMesId != 1L) Completable.complete()
                                else chatRepository.removeMessage(listOfNotNull(historyChatModels.lastOrNull()))

                            return@flatMapCompletable operation
                                .andThen(chatRepository.addMessage(list))

                        }

                        .subscribe()
                        .addTo(disposables)
                }
                // Both connecting and reconnecting are shown as Initializing.
                EltebexConnectionState.CONNECTING, EltebexConnectionState.RECONNECTING -> {
                    rxChatInitializationState.accept(ChatInitializationState.Initializing)
                }
                EltebexConnectionState.DISCONNECTED -> {
                    // A new connect is started only for a signed-in user. The Error state below is
                    // published in both cases, and a later CONNECTING or CONNECTED model replaces
                    // it.
                    if (sessionWatcher.isSignedIn) {
                        connect()
                    }
                    val error =
                        ChatInitializationState.Error(IStringVO.Resource(R.string.support_chat_disconnected_message))
                    rxChatInitializationState.accept(error)
                }
                else -> Unit
            }
        }

        // Any SDK exception gives the same disconnected error as a DISCONNECTED model.
        override fun onException(eltebexException: Exception) {
            super.onException(eltebexException)
            val error =
                ChatInitializationState.Error(IStringVO.Resource(R.string.support_chat_disconnected_message))
            rxChatInitializationState.accept(error)
        }
    }

    /**
     * Repeated calls do nothing while Initializing or Initialized. From Dormant or Error it starts
     * over, so calling again after an error retries the connection.
     */
    override fun initialize(fragmentActivity: FragmentActivity) {
        if (chatInitializationState is ChatInitializationState.Initializing
            || chatInitializationState is ChatInitializationState.Initialized
        ) {
            return
        }
        rxChatInitializationState.accept(ChatInitializationState.Initializing)
        // SDK logging is turned on only in debug builds.
        if (appMetaInfo.isDebug) {
            EltebexLog.enable()
        }

        connect()
    }

    override fun release(fragmentActivity: FragmentActivity) {
        // Subscriptions are cleared first, so pending repository writes or a running connect stop
        // before the state goes back to Dormant.
        disposables.clear()
        rxChatInitializationState.accept(ChatInitializationState.Dormant)
        // The listener is removed before the SDK is released, so no callbacks reach this
        // controller during teardown.
        eltebexChat?.removeActionListener(eltebexActionListener)
        EltebexChatSdk.release(false)
    }

    /**
     * Both no-ops complete at once; read state is not reported to the SDK.
     */
    override fun markAllMessagesAsRead(): Completable = Completable.complete()
    override fun markMessagesAsShown(chatModels: List<ChatItemModel.UserMessage>): Completable =
        Completable.complete()

    /**
     * Throws as soon as it is called, not when the Completable is subscribed.
     */
    override fun reloadItem(id: String): Completable = throw UnsupportedOperationException()

    /**
     * The initialization check throws synchronously. If the SDK has no instance, the call
     * completes without sending. Otherwise deferred actions are collected and run in order: text,
     * files, then feedback.
     */
    override fun <T> sendMessage(message: ChatMessageRequest<T>): Completable {
        assertChatIsInitialized()

        if (eltebexChat == null) return Completable.complete()

        val completables = mutableListOf<Completable>()

        message.textMessage?.let { textMessage ->
            completables += Completable.fromAction {
                eltebexChat?.send(textMessage)
            }
        }

        // EltebexFileInfo instances are created here, when the Completable is built, not when it
        // is subscribed. The files action is added even when the list is empty.
        val list = message.files.map {
            EltebexFileInfo.create(
                context,
                Uri.fromFile(it.file)
            )
        }

        completables += Completable.fromAction {
            eltebexChat?.send(list)
        }

        val feedbackType = message.chatFeedback?.feedbackType

        // The SDK message id is compared as a string with agentMessageId. With no match, or no
        // feedback type, no feedback action is added.
        val text = rxFeedbackMessageAgent.value?.firstOrNull {
            it.id.toString() == message.chatFeedback?.agentMessageId
        }

        if (feedbackType != null && text != null) {
            completables += Completable.fromAction {
                val feedback = when (feedbackType) {
                    FeedbackType.LIKE -> EltebexFeedback.LIKE
                    FeedbackType.DISLIKE -> EltebexFeedback.DISLIKE
                }
                eltebexChat?.send(text, feedback)
            }
        }
        // concatArray subscribes to each action only after the previous one completes, and an
        // error skips the rest.
        return Completable.concatArray(*completables.toTypedArray())
    }

    /**
     * The file type is worked out from the extension when the method is called. The copy into
     * cache/chat runs only on subscription, replaces a file with the same name, and gives one
     * Success or an error.
     */
    override fun uploadFile(file: File): Observable<FileUploadState> {
        assertChatIsInitialized()
        val previewFileType = PreviewUtils.getFileTypeByExtension(file.extension)
        return Observable.fromCallable {
            val path = "${context.cacheDir.absolutePath}/chat"
            File(path).mkdir()
            val newFile = File("${context.cacheDir.absolutePath}/chat/${file.name}")
            file.copyTo(newFile, true)
            FileUploadState.Success(file, file.absolutePath, previewFileType, file)
        }
    }

    /**
     * The exception carries the current state, so the caller can see whether the chat was Dormant,
     * Initializing or in Error.
     */
    private fun assertChatIsInitialized() {
        if (!this.isChatInitialized) {
            throw ChatNotInitializedException(chatInitializationState)
        }
    }

    private fun connect() {
        // Waits for user data, client token and push token together; each comes as an Optional and
        // is unwrapped to a nullable.
        Single
            .zip(
                eltebexUserDataCacheUC.getUserData(),
                eltebexUserDataCacheUC.getClientToken(),
                pushTokenManager.pushToken.toOptionalSingle()
            ) { userData, clientToken, pushToken ->
                Triple(
                    userData.toNullable(),
                    clientToken.toNullable(),
                    pushToken.toNullable()
                )
            }
            .map { (userData, clientToken, pushCloudToken) ->
                val isChatEnabled = appFeatures.chat.isEnabled
                val eltebexChatSettings = appFeatures.chat.usedescConfiguration
                // The additional id is set only when the push token is non-empty and the app may
                // show notifications; otherwise it is null.
                val clientAdditionalId = if (!pushCloudToken.isNullOrEmpty()
                    && context.getNotificationManager().areNotificationsEnabled()
                ) String.format(
                    "%s_%s",
                    PLATFORM,
                    pushCloudToken
                ) else null

                val additionalFields = mutableMapOf<Long, String>()
                // The client id is added only when the profile watcher has one, so
                // additionalFields may be empty.
                profileController.watcher.clientId
                    ?.let {
                        additionalFields[ADDITIONAL_FIELD_ID_CLIENT_ID] = it.toString()
                    }

                // A disabled chat, missing chat settings or a configuration that fails validation
                // all give None, and the SDK is not started.
                return@map if (!isChatEnabled || eltebexChatSettings == null) {
                    None
                } else {
                    val configuration = EltebexChatConfiguration(
                        urlChat = eltebexChatSettings.urlChat,
                        urlChatApi = eltebexChatSettings.urlChatApi,
                        companyId = eltebexChatSettings.companyId,
                        channelId = eltebexChatSettings.channelId,
                        clientToken = clientToken,
                        clientEmail = userData?.email,
                        clientName = profileController.watcher.profile?.name ?: userData?.name,
                        clientPhoneNumber = profileController.watcher.profile?.phoneNumberInfo?.phoneNumber?.toLongOrNull(),
                        clientAdditionalId = clientAdditionalId,
                        additionalFields = additionalFields
                    )
                    return@map if (configuration.validate().isAllValid) {
                        configuration.toOptional()
                    } else {
                        None
                    }
                }
            }
            .flatMapCompletable {
                val config = it.toNullable()
                // With no configuration, the listener is detached, the SDK is released and an
                // Error state is published instead of hanging in Initializing.
                if (config == null) {
                    Completable.fromAction {
                        eltebexChat?.removeActionListener(eltebexActionListener)
                        EltebexChatSdk.release(false)
                        val error =
                            ChatInitializationState.Error(IStringVO.Resource(R.string.support_chat_disconnected_message))
                        rxChatInitializationState.accept(error)
                    }
                } else {
                    // The client token is logged as "***" when present and as null otherwise.
                    Timber.d(
                        "EltebexChatConfiguration: \n companyId = ${config.companyId}" +
                            " \n channelId = ${config.channelId}" +
                            " \n clientEmail = ${config.clientEmail}" +
                            " \n clientName = ${config.clientName}" +
                            " \n clientPhoneNumber = ${config.clientPhoneNumber}" +
                            " \n client_id = ${config.additionalFields[ADDITIONAL_FIELD_ID_CLIENT_ID]}" +
                            " \n push_token (additionalId) = ${config.clientAdditionalId}" +
                            " \n clientToken = ${config.clientToken?.let { "***" }}"
                    )
                    Completable.fromAction {
                        // The configuration is set before init. The listener is attached after
                        // init, with eltebexChat read again at that point.
                        EltebexChatSdk.setConfiguration(config)
                        EltebexChatSdk.init(context)
                        eltebexChat?.addActionListener(eltebexActionListener)
                    }
                }
            }
            .subscribe({}, { throwable ->
                Timber.e(throwable)
                // Any failure in the chain, such as a token lookup, mapping or SDK init, is logged
                // and shown as the disconnected error.
                val error =
                    ChatInitializationState.Error(IStringVO.Resource(R.string.support_chat_disconnected_message))
                rxChatInitializationState.accept(error)
            })
            .addTo(disposables)
    }

    /**
     * Only Initialized counts. Initializing, Dormant and Error all make assertChatIsInitialized
     * throw.
     */
    private val isChatInitialized: Boolean
        get() = chatInitializationState is ChatInitializationState.Initialized

}
