/*
 * Turns the chat controller's initialization state into a ChatState stream for the UI and handles
 * UI-originated events such as opening an attachment. Each initialization state selects its own
 * inner stream, and only the initialized state combines live messages, operator typing and the set
 * of attachments being downloaded. Download requests go through IChatAttachmentDownloadUC and are
 * tracked by URL in a shared relay, so a repeated request does not start a second download. Their
 * outcome is pushed back as external events for the UI to act on.
 */
package com.meldalor.feature.chat.commons.domain.usecase

import android.app.Application
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.event.ExternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.model.ChatState
import com.meldalor.feature.chat.api.domain.usecase.IChatAttachmentDownloadUC
import com.meldalor.feature.chat.api.domain.usecase.IChatMessagesUC
import com.meldalor.feature.chat.commons.domain.util.ChatDataSourceUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class ChatMessagesUC @Inject constructor(
    private val controller: IChatController,
    private val chatAttachmentDownloadUC: IChatAttachmentDownloadUC,
    private val schedulerProvider: ISchedulerProvider,
    private val application: Application
) : IChatMessagesUC {
    companion object {
        /**
         * Name of the cache subfolder; the attachment download use case builds its target path
         * from this value, so both must agree.
         */
        const val DIRECTORY_PREFIX = "chat"
    }

    /**
     * Holds the URLs with a download in flight. It starts empty and is also passed into the
     * combined chat stream.
     */
    private val rxInProgressAttachments: BehaviorRelay<Set<String>> =
        BehaviorRelay.createDefault(setOf())

    /**
     * distinctUntilChanged drops repeated equal states, and switchMap disposes the previous inner
     * stream when a new state arrives. For example, going from Initialized to Error stops the
     * message stream and emits a single Error state, while Initializing and Dormant both yield
     * Loading.
     */
    override val rxChatState: Observable<ChatState> = controller.rxChatInitializationState
        .distinctUntilChanged()
        .switchMap { initializationState ->
            when (initializationState) {
                is ChatInitializationState.Initialized -> createNormalChatStream(initializationState)
                is ChatInitializationState.Initializing -> createInitializingChatStream(
                    initializationState
                )
                is ChatInitializationState.Error -> createChatErrorStream(initializationState)
                is ChatInitializationState.Failure -> createChatFailureStream(initializationState)
                is ChatInitializationState.Dormant -> createChatDormantStream(initializationState)
            }
        }

    override val rxExternalChatMessageEvent = PublishRelay.create<ExternalChatMessageEvent>()

    override fun handleInternalChatEvent(event: InternalChatMessageEvent): Completable =
        when (event) {
            is InternalChatMessageEvent.DownloadAttachment -> {
                // A URL already in the set yields an empty completion, so a second request for the
                // same attachment while the first is running starts nothing.
                if (rxInProgressAttachments.value!!.contains(event.url)) {
                    Completable.complete()
                } else {
                    chatAttachmentDownloadUC.downloadAttachment(event.url, event.fileName)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.uiScheduler)
                        .doOnSuccess { attachmentInfo ->
                            rxExternalChatMessageEvent.accept(
                                ExternalChatMessageEvent.OpenFile(
                                    attachmentInfo.file
                                )
                            )
                        }
                        .ignoreElement()
                        .doOnSubscribe {
                            // The set is copied and replaced rather than mutated, so the relay
                            // emits a new value that downstream combinations observe.
                            rxInProgressAttachments.accept(
                                rxInProgressAttachments.value!!.toMutableSet()
                                    .apply { add(event.url) }
                            )
                        }
                        .doOnTerminate {
                            // doOnTerminate sits before doOnError in the chain, so on failure the
                            // URL leaves the set before the error event is pushed. On success it
                            // is removed after OpenFile is sent.
                            rxInProgressAttachments.accept(
                                rxInProgressAttachments.value!!.toMutableSet()
                                    .apply { remove(event.url) }
                            )
                        }
                        .doOnError { e ->
                            rxExternalChatMessageEvent.accept(
                                ExternalChatMessageEvent.DownloadAttachmentError(
                                    ErrorData.fromException(e)
                                )
                            )
                        }
                }
            }
            is InternalChatMessageEvent.ReloadAttachment -> {
                // Reloading is delegated to the controller by item id, and its Completable is
                // returned unchanged.
                controller.reloadItem(event.id)
            }
        }

    private fun createNormalChatStream(initializationState: ChatInitializationState.Initialized): Observable<ChatState> =
        ChatDataSourceUtil.combineChatMessagesStream(
            schedulerProvider,
            application,
            controller.rxMessages,
            controller.rxIsOperatorTyping,
            rxInProgressAttachments
        )

    private fun createInitializingChatStream(initializationState: ChatInitializationState.Initializing): Observable<ChatState> =
        Observable.just(ChatState.Loading)

    private fun createChatErrorStream(initializationState: ChatInitializationState.Error): Observable<ChatState> =
        Observable.just(
            ChatState.Error(
                chatInitializationState = initializationState,
                errorData = ErrorData.Message(null, null, initializationState.errorText)
            )
        )

    private fun createChatFailureStream(initializationState: ChatInitializationState.Failure): Observable<ChatState> =
        Observable.just(ChatState.Failure(initializationState.throwable))

    private fun createChatDormantStream(initializationState: ChatInitializationState.Dormant): Observable<ChatState> =
        Observable.just(ChatState.Loading)
}
