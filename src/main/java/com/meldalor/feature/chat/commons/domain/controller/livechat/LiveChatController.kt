/*
 * Bridges the LiveChat in-app chat window to IChatController. initialize builds a
 * ChatWindowConfiguration from the configuration use case and attaches a hidden ChatWindowView
 * with the listener below. The listener's callbacks then drive rxChatInitializationState and save
 * each incoming message into chatRepository after converting it. Unread operator messages are
 * derived from the repository's local messages rather than from the window. release drops the
 * view, clears the SDK session, cancels pending saves and resets the state to Dormant, so the next
 * initialize builds a fresh window.
 */
package com.meldalor.feature.chat.commons.domain.controller.livechat

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.api.domain.usecase.ILiveChatConfigurationUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowEventsListener
import com.livechatinc.inappchat.ChatWindowUtils
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import timber.log.Timber

class LiveChatController(
    private val schedulerProvider: ISchedulerProvider,
    private val chatRepository: IChatRepository,
    private val profileController: IProfileController,
    private val liveChatConfigurationUC: ILiveChatConfigurationUC,
    private val appFeatures: IAppFeatures
) : IChatController {

    /**
     * Holds the repository saves started in onNewMessage. clear() in release cancels any that are
     * still running and keeps the container usable for later saves.
     */
    private val disposables = CompositeDisposable()

    override val rxMessages: Observable<List<ChatItemModel>>
        get() = Observable.just(emptyList())

    override val rxIsOperatorTyping: Relay<Boolean> = PublishRelay.create()

    /**
     * takeIf turns an empty unread list into null, and toOptional then gives None. For example,
     * three user messages with one unread give Some of that one message, and zero unread give
     * None. startWith(None) gives subscribers a value before the repository emits.
     */
    override val rxUnreadOperatorMessages: Observable<Optional<List<ChatItemModel.UserMessage>>>
        get() = chatRepository.rxLocalChatMessages.map { messages ->
            messages.filterIsInstance<ChatItemModel.UserMessage>()
                    .filter { it.isUnread }
                    .takeIf { it.isNotEmpty() }
                    .toOptional()
        }
            .startWith(None)

    override val rxIsSendFileAvailable: Observable<Boolean>
        get() = Observable.just(false)

    override val rxChatInitializationState: BehaviorRelay<ChatInitializationState> =
            BehaviorRelay.createDefault(ChatInitializationState.Dormant)
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value!!

    /**
     * Non-null from initialize until release. A null value makes the next initialize create a new
     * window.
     */
    private var fullScreenChatView: ChatWindowView? = null

    override fun <T> sendMessage(message: ChatMessageRequest<T>): Completable =
            Completable.complete()

    override fun uploadFile(file: File): Observable<FileUploadState> = Observable.empty()

    override fun initialize(fragmentActivity: FragmentActivity) {
        // The window is reused only when it exists and the state is Initialized. Dormant, Error,
        // or a still-pending onWindowInitialized all lead to a new window being created and
        // attached.
        if (fullScreenChatView == null || chatInitializationState != ChatInitializationState.Initialized) {
            val config = liveChatConfigurationUC.configuration

            val configuration = ChatWindowConfiguration.Builder()
                .setLicenceNumber(config.licenceNumber)
                .setGroupId(config.groupId)
                .setVisitorName(config.visitorName)
                .setVisitorEmail(config.visitorEmail)
                .setCustomParams(config.customVariables)
                .build()


            // The configuration and listener are set before initialize() so that initialization
            // callbacks reach chatWindowEventsListener. hideChatWindow then leaves the window
            // attached but not visible.
            fullScreenChatView = ChatWindowUtils.createAndAttachChatWindowInstance(fragmentActivity)
            fullScreenChatView?.setConfiguration(configuration)
            fullScreenChatView?.setEventsListener(chatWindowEventsListener)
            fullScreenChatView?.initialize()
            fullScreenChatView?.hideChatWindow()
        }
    }

    override fun reloadItem(id: String): Completable = Completable.complete()

    /**
     * The state is reset to Dormant last, so the check in initialize sees an uninitialized
     * controller and rebuilds the window.
     */
    override fun release(fragmentActivity: FragmentActivity) {
        fullScreenChatView = null
        ChatWindowUtils.clearSession(fragmentActivity)
        disposables.clear()
        rxChatInitializationState.accept(ChatInitializationState.Dormant)
    }

    /**
     * The repository work is subscribed on the computation scheduler, while markMessagesAsShown
     * below uses the io scheduler.
     */
    override fun markAllMessagesAsRead(): Completable = chatRepository
        .markAllMessagesAsRead()
        .subscribeOn(schedulerProvider.computationScheduler)

    override fun markMessagesAsShown(chatModels: List<ChatItemModel.UserMessage>): Completable = chatRepository
        .markMessagesAsShown(chatModels)
        .subscribeOn(schedulerProvider.ioScheduler)

    /**
     * The listener is created during construction, so it already exists when initialize passes it
     * to the window.
     */
    private val chatWindowEventsListener: ChatWindowEventsListener = object : ChatWindowEventsListener {
        // Visibility, audio permission and file picker requests are ignored. This matches
        // rxIsSendFileAvailable always being false.
        override fun onChatWindowVisibilityChanged(visible: Boolean) = Unit

        override fun onRequestAudioPermissions(permissions: Array<String>, requestCode: Int) = Unit

        override fun onStartFilePickerActivity(intent: Intent, requestCode: Int) = Unit

        override fun onWindowInitialized() {
            rxChatInitializationState.accept(ChatInitializationState.Initialized)
        }

        // Takes one snapshot of the local messages and keeps only non-visitor UserMessages keyed
        // by id; with duplicate ids, associateBy keeps the last one. The converter receives these
        // with the profile name and the in-app flag, and its result is saved. An empty stream or a
        // failed save is logged and swallowed, so no error reaches the SDK.
        override fun onNewMessage(message: NewMessageModel, windowVisible: Boolean) {
            val disposable = chatRepository
                .rxLocalChatMessages
                .map { messages ->
                    messages.mapNotNull { it as? ChatItemModel.UserMessage }
                        .filter { !it.isVisitor }
                        .associateBy { it.id }
                }
                .firstOrError()
                .flatMapCompletable { operatorMessages ->
                    chatRepository.addMessage(
                        LiveChatMessageConverter.mapMessages(
                            message,
                            operatorMessages,
                            profileController.watcher.profile?.name,
                            appFeatures.chat.inAppEnabled
                        )
                    )
                }
                .doOnError { Timber.e(it) }
                .onErrorComplete()
                .subscribe()

            disposable.addTo(disposables)
        }

        // Every error is logged, but only InitialConfiguration errors move the state to Error. The
        // description is converted with asVO, or null when absent. The method returns true for
        // every error type.
        override fun onError(errorType: ChatWindowErrorType, errorCode: Int, errorDescription: String?): Boolean {
            Timber.e(errorDescription)

            if (errorType == ChatWindowErrorType.InitialConfiguration) {
                rxChatInitializationState.accept(
                    ChatInitializationState.Error(errorDescription?.asVO())
                )
            }

            return true
        }

        // Returns false for every URI, including null.
        override fun handleUri(uri: Uri?): Boolean = false
    }
}
