/*
 * Adapts the Zendesk Chat SDK to the app's chat controller contract. `initialize` sets the state
 * to Initializing and clears old subscriptions. It then subscribes a pipeline that turns SDK chat
 * logs into repository messages, ties SDK observation to the activity's start and stop, and
 * connects. While the activity is started, the SDK's chat-state observer feeds `newChatItems` and
 * the typing relay, and the connection observer drives `rxChatInitializationState`. `sendMessage`
 * and `reloadItem` need the Initialized state, which only a CONNECTED status sets. `release`
 * disconnects, clears subscriptions and returns to Dormant.
 */
package com.meldalor.feature.chat.commons.domain.controller.zendesk

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.meldalor.feature.chat.api.domain.exception.ChatNotInitializedException
import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.commons.R
import com.meldalor.feature.chat.commons.network.datasource.IZendeskChatTokenDataSource
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.zendesk.logger.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zendesk.chat.Agent
import zendesk.chat.Chat
import zendesk.chat.ChatLog
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.ChatState
import zendesk.chat.ConnectionStatus
import zendesk.chat.DeliveryStatus
import zendesk.chat.ObservationScope
import zendesk.chat.Observer
import zendesk.chat.VisitorInfo

/**
 * `disposables` holds the log pipeline, the sign-in subscription and any identity token fetch, so
 * clearing it in `initialize` or `release` stops all three together.
 */
class ZendeskChatController @Inject constructor(
    private val context: Context,
    private val schedulerProvider: ISchedulerProvider,
    private val chatRepository: IChatRepository,
    private val zendeskChatTokenDataSource: IZendeskChatTokenDataSource,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileController: IProfileController
) : IChatController {

    //region VARIABLES
    private val disposables = CompositeDisposable()

    /**
     * Each holds the scope from the latest `registerObservers` call and stays null until the first
     * ON_START; `unregisterObservers` cancels through these references.
     */
    private var chatStateScope: ObservationScope? = null
    private var chatConnectionScope: ObservationScope? = null

    /**
     * Receives the full chat log list on every SDK chat-state update. A PublishRelay keeps
     * nothing, so updates arriving before `initialize` subscribes the pipeline are lost.
     */
    private val newChatItems = PublishRelay.create<List<ChatLog>>()
    /**
     * Raw typing flags of the first agent only; the public stream below adds the timeout and
     * deduplication.
     */
    private val _rxIsOperatorTyping: Relay<Boolean> = PublishRelay.create<Boolean>()
    //endregion

    //region IChatController CONTRACT
    override val rxChatInitializationState: BehaviorRelay<ChatInitializationState> =
        BehaviorRelay.createDefault(ChatInitializationState.Dormant)

    /**
     * switchMap restarts the timer on each flag. For example, true at 0 s and true again at 3 s
     * keeps the value true until 8 s, then false. distinctUntilChanged hides the repeated true,
     * and startWith gives new subscribers false at once.
     */
    override val rxIsOperatorTyping: Observable<Boolean> = _rxIsOperatorTyping
        .switchMap {
            Observable.concat(
                Observable.just(it),
                Observable.just(false).delay(5L, TimeUnit.SECONDS)
            )
        }
        .startWith(false)
        .distinctUntilChanged()

    /**
     * Constant: file sending is always reported as available.
     */
    override val rxIsSendFileAvailable: Observable<Boolean> = Observable.just(true)

    override val rxMessages: Observable<List<ChatItemModel>>
        get() = chatRepository.rxLocalChatMessages

    /**
     * Emits Some with the unread user messages, or None when there are none. Operator and visitor
     * messages are not split here. startWith(None) gives subscribers a value before the repository
     * emits.
     */
    override val rxUnreadOperatorMessages: Observable<Optional<List<ChatItemModel.UserMessage>>>
        get() = chatRepository.rxLocalChatMessages
            .map { messages ->
                messages
                    .filterIsInstance<ChatItemModel.UserMessage>()
                    .filter(ChatItemModel.UserMessage::isUnread)
                    .takeIf(List<ChatItemModel.UserMessage>::isNotEmpty)
                    .toOptional()
            }
            .startWith(None)

    /**
     * Safe to unwrap because the relay is created with Dormant as its default, so it always holds
     * a value.
     */
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value!!

    @SuppressLint("CheckResult")
    override fun initialize(fragmentActivity: FragmentActivity) {
        // Repeated calls while Initializing or Initialized do nothing; only Dormant or Error
        // states start a new setup.
        if (chatInitializationState !is ChatInitializationState.Initializing &&
            chatInitializationState !is ChatInitializationState.Initialized
        ) {
            // The state is set before `connect`, so observers see Initializing even when the
            // provider is missing and no connection status ever arrives.
            rxChatInitializationState.accept(ChatInitializationState.Initializing)
            Logger.setLoggable(appMetaInfo.isDebug)
            // A start after an Error without release drops the earlier session's subscriptions.
            disposables.clear()

            // Store incoming chat logs in the repository
            newChatItems
                .throttleLast(1L, TimeUnit.SECONDS)
                .observeOn(schedulerProvider.ioScheduler)
                .switchMapCompletable { list ->
                    rxMessages
                        .map { items ->
                            items
                                .filter { item -> item is ChatItemModel.UserMessage && !item.isVisitor }
                                .associateBy(ChatItemModel::id)
                        }
                        .firstOrError()
                        .flatMapCompletable { operatorMessages ->
                            chatRepository.addMessage(
                                ZendeskMessageConverter.wrapToChatModels(
                                    list,
                                    operatorMessages,
                                    appFeatures.chat.inAppEnabled
                                )
                            )
                        }
                }
                .subscribe()
                .addTo(disposables)

            // The pipeline above keeps at most one log list per second (throttleLast). It reads
            // the current repository messages once, keys the non-visitor user messages by id, and
            // passes them with the new logs to the converter. switchMapCompletable drops an
            // unfinished write when a newer list arrives. Adding the lifecycle observer replays
            // ON_START if the activity is already started, so SDK observers register immediately.
            fragmentActivity.lifecycle.addObserver(observersRegister)

            connect()
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun release(
        fragmentActivity: FragmentActivity
    ) {
        // The safe calls make this a no-op when the SDK providers are not available.
        Chat.INSTANCE.providers()?.connectionProvider()?.disconnect()

        // Cancels the log pipeline, the sign-in subscription and any identity token retries
        // started by `connect`.
        disposables.clear()
        rxChatInitializationState.accept(ChatInitializationState.Dormant)
        // Cancels SDK observation directly, because removing the lifecycle observer below does not
        // deliver ON_STOP.
        unregisterObservers()

        fragmentActivity.lifecycle.removeObserver(observersRegister)
    }

    /**
     * The state check throws at call time, before any Completable exists. When the SDK has no chat
     * provider, the result completes without sending anything.
     */
    override fun <T> sendMessage(message: ChatMessageRequest<T>): Completable {
        assertChatIsInitialized()

        val chatProvider = Chat.INSTANCE.providers()?.chatProvider()

        return if (chatProvider == null) {
            Completable.complete()
        } else {
            // File uploads run as merged Completables, and the text is sent only after all of them
            // complete. Any failed file fails the whole result, and the text is then never sent.
            Completable.merge(
                message.files
                    .map { fileUploadState ->
                        Single.create<String> { emitter ->
                            try {
                                // `sendFile` returns a chat log whose id is used below. That id is
                                // polled in the chat state every 250 ms until an attachment entry
                                // with it exists and is no longer PENDING, and the first such
                                // entry ends the wait. A FAILED delivery also passes this filter.
                                emitter.onSuccess(chatProvider.sendFile(fileUploadState.file, null).id)
                            } catch (e: Exception) {
                                emitter.onError(e)
                            }
                        }
                            .flatMapCompletable { chatLogId ->
                                Observable
                                    .fromCallable {
                                        (chatProvider
                                            .chatState
                                            ?.chatLogs
                                            ?.firstOrNull { it.id == chatLogId } as? ChatLog.AttachmentMessage)
                                            .toOptional()
                                    }
                                    .repeatWhen { it.delay(250L, TimeUnit.MILLISECONDS) }
                                    .filterSome()
                                    .filter { it.deliveryStatus != DeliveryStatus.PENDING }
                                    .map { attachmentMessage ->
                                        attachmentMessage
                                            .attachment
                                            .url
                                            ?.run(PreviewUtils::getFileNameByUrl)
                                            ?.let { fileName -> File("${context.cacheDir.absolutePath}/chat/$fileName") }
                                            ?.also { targetFile ->
                                                // File should be stored in local storage
                                                fileUploadState.file.copyTo(targetFile, overwrite = true)
                                            }
                                        // Yields Unit whether or not the copy happened. An
                                        // attachment without a URL or a resolvable file name
                                        // completes without a local copy.
                                        Unit
                                    }
                                    .firstOrError()
                                    .ignoreElement()
                            }
                    }
            )
                .andThen(
                    message.textMessage.let { textMessage ->
                        if (textMessage == null) {
                            // Files only, no text: the chain completes after the uploads.
                            Completable.complete()
                        } else {
                            // The provider's `sendMessage` runs on whichever thread subscribes,
                            // since no scheduler is applied here.
                            Completable.fromCallable { chatProvider.sendMessage(textMessage) } // TODO: Async
                        }
                    }
                )
        }
    }

    /**
     * The copy goes into cacheDir/chat and overwrites any file of the same name, as does the copy
     * made after delivery in sendMessage.
     */
    override fun uploadFile(file: File): Observable<FileUploadState> {
        // Computed eagerly when the method is called; the file copy waits until subscription.
        val type = PreviewUtils.getFileTypeByExtension(file.extension)

        // Emits exactly one Success. A failed copy surfaces as onError instead.
        return Observable.fromCallable {
            val chatFolder = "${context.cacheDir.absolutePath}/chat"
            // `mkdir` returns false when the folder already exists, and that result is ignored. It
            // creates only the last level, so cacheDir itself must exist.
            File(chatFolder).mkdir()

            val fileName = "${context.cacheDir.absolutePath}/chat/${file.name}"
            file.copyTo(File(fileName), overwrite = true)

            // Reports the original file and path, not the cache copy. Nothing is sent to Zendesk
            // here; `sendMessage` uploads the file.
            FileUploadState.Success(
                file = file,
                url = file.absolutePath,
                previewInfo = type,
                data = file
            )
        }
    }

    /**
     * The state check throws at call time. When the provider is null, the Completable completes
     * without resending.
     */
    override fun reloadItem(id: String): Completable {
        assertChatIsInitialized()

        val chatProvider = Chat.INSTANCE.providers()?.chatProvider()

        return Completable.fromCallable {
            // `id` must be the chat log id of a failed file message.
            chatProvider?.resendFailedFile(id, null)
        }
    }

    /**
     * Runs on the computation scheduler, unlike `markMessagesAsShown`, which uses the io
     * scheduler.
     */
    override fun markAllMessagesAsRead(): Completable {
        return chatRepository.markAllMessagesAsRead()
            .subscribeOn(schedulerProvider.computationScheduler)
    }

    override fun markMessagesAsShown(chatModels: List<ChatItemModel.UserMessage>): Completable {
        return chatRepository.markMessagesAsShown(chatModels)
            .subscribeOn(schedulerProvider.ioScheduler)
    }
    //endregion

    //region HELPER METHODS
    @SuppressLint("CheckResult")
    private fun connect() {
        // Opens the SDK connection. The resulting statuses reach `chatConnectionObserver` only
        // while the scopes from ON_START are active.
        Chat.INSTANCE.providers()?.connectionProvider()?.connect()

        // distinctUntilChanged limits identity work to real sign-in and sign-out changes. Each
        // connect call adds another subscription; DISCONNECTED only reconnects the provider.
        sessionWatcher
            .rxIsSignedIn
            .distinctUntilChanged()
            .subscribe { isSignedIn ->
                if (isSignedIn && appMetaInfo.appVariant == AppVariant.FON_GR) {
                    // A JWT identity is set only for the FON_GR variant, and only if none exists.
                    // Other variants end up in the else branch even when signed in.
                    if (!Chat.INSTANCE.hasIdentity()) {
                        // The SDK calls this with a completion. The token fetch retries every 2
                        // seconds on any error, including a null jwtToken, with no retry limit. It
                        // completes only through `onTokenLoaded`, and `release` cancels it through
                        // `disposables`.
                        Chat.INSTANCE.setIdentity { completion ->
                            zendeskChatTokenDataSource
                                .getToken()
                                .map { chatTokenResponse ->
                                    chatTokenResponse.jwtToken
                                        ?: error("jwtToken == null response=$chatTokenResponse")
                                }
                                .retryWhen { problems ->
                                    problems
                                        // Retry after a 2 second delay
                                        .delay(2, TimeUnit.SECONDS)
                                }
                                .subscribe(completion::onTokenLoaded)
                                .addTo(disposables)
                        }
                    }
                } else {
                    // Runs on sign-out, or for any non-FON_GR variant. Any existing identity and
                    // the SDK cache are cleared.
                    if (Chat.INSTANCE.hasIdentity()) {
                        Chat.INSTANCE.resetIdentity()
                        Chat.INSTANCE.clearCache()
                    }

                    // Non-FON_GR variants set visitor details on both sign-in and sign-out
                    // changes. When signed out, the profile may be null, and the configuration
                    // then stays cleared.
                    if (appMetaInfo.appVariant != AppVariant.FON_GR) {
                        setAuthorizedUserData()
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Always clears any previous configuration first, so a missing profile leaves no stale visitor
     * details.
     */
    private fun setAuthorizedUserData() {
        if (Chat.INSTANCE.getChatProvidersConfiguration() != null) {
            Chat.INSTANCE.setChatProvidersConfiguration(null)
        }

        val profile = profileController.watcher.profile

        if (profile != null) {
            val visitorInfoBuilder = VisitorInfo.builder()
            val clientId = profileController.watcher.clientId
            // The visitor name gets the client id as a prefix when one exists, for example
            // clientId "42" and name "A" give "42 A".
            val name = if (clientId == null) {
                profile.name
            } else {
                "$clientId ${profile.name}"
            }
            visitorInfoBuilder.withName(name)
            // Email and phone are added only when present; the name is always set.
            profile.emailInfo.email?.let(visitorInfoBuilder::withEmail)
            profile.phoneNumberInfo.phoneNumber?.let(visitorInfoBuilder::withPhoneNumber)
            val visitorInfo = visitorInfoBuilder.build()
            val chatProvidersConfiguration = ChatProvidersConfiguration
                .builder()
                .withVisitorInfo(visitorInfo)
                .build()

            Chat.INSTANCE.setChatProvidersConfiguration(chatProvidersConfiguration)
        }
    }

    /**
     * The exception carries the current state, such as Dormant or Error, for the caller.
     */
    private fun assertChatIsInitialized() {
        if (!isChatInitialized) {
            throw ChatNotInitializedException(chatInitializationState)
        }
    }

    /**
     * Only the exact Initialized state counts; Initializing and Error both fail the check.
     */
    private val isChatInitialized: Boolean get() = chatInitializationState == ChatInitializationState.Initialized

    /**
     * Typing is read from the first agent only. With no agents, or a null flag, nothing is emitted
     * and the last value expires after 5 seconds. Every update forwards the whole log list.
     */
    private val chatStateObserver = Observer<ChatState> { chatState ->
        chatState
            .agents
            .takeIf(List<Agent>::isNotEmpty)
            ?.firstOrNull()
            ?.isTyping
            ?.let(_rxIsOperatorTyping::accept)

        newChatItems.accept(chatState.chatLogs)
    }

    private val chatConnectionObserver = Observer<ConnectionStatus> { connectionStatus ->
        when (connectionStatus) {
            // Reconnects move the state back to Initializing, so sends fail until CONNECTED
            // arrives again.
            ConnectionStatus.CONNECTING, ConnectionStatus.RECONNECTING -> rxChatInitializationState.accept(
                ChatInitializationState.Initializing
            )
            ConnectionStatus.DISCONNECTED -> {
                // Reconnects only for a signed-in session. The Error state is set either way, and
                // a later CONNECTED status replaces it.
                if (sessionWatcher.isSignedIn) {
                    Chat.INSTANCE.providers()?.connectionProvider()?.connect()
                }
                rxChatInitializationState.accept(
                    ChatInitializationState.Error(
                        errorText = IStringVO.Resource(R.string.support_chat_disconnected_message)
                    )
                )
            }
            ConnectionStatus.UNREACHABLE, ConnectionStatus.FAILED -> rxChatInitializationState.accept(
                ChatInitializationState.Error(
                    errorText = IStringVO.Resource(R.string.support_chat_no_connection_message)
                )
            )
            // The only place that sets Initialized, which `sendMessage` and `reloadItem` require.
            ConnectionStatus.CONNECTED -> rxChatInitializationState.accept(ChatInitializationState.Initialized)
            else -> Unit // Do nothing
        }
    }

    /**
     * While the activity is stopped, no chat state reaches `newChatItems` and no connection status
     * changes the state.
     */
    private val observersRegister = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            registerObservers()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            unregisterObservers()
        }
    }

    /**
     * Fresh scopes are created on each registration. When a provider is null, nothing is observed
     * and the field keeps its previous scope.
     */
    private fun registerObservers() {
        Chat.INSTANCE
            .providers()
            ?.chatProvider()
            ?.let { chatProvider ->
                chatStateScope = ObservationScope()
                chatProvider.observeChatState(chatStateScope, chatStateObserver)
            }

        Chat.INSTANCE
            .providers()
            ?.connectionProvider()
            ?.let { connectionProvider ->
                chatConnectionScope = ObservationScope()
                connectionProvider.observeConnectionStatus(chatConnectionScope, chatConnectionObserver)
            }
    }

    /**
     * Safe calls cover the case where ON_START never registered anything. The cancelled scopes
     * stay referenced until the next registration.
     */
    private fun unregisterObservers() {
        chatStateScope?.cancel()
        chatConnectionScope?.cancel()
    }
    //endregion
}
