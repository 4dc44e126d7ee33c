/*
 * Holds the chat input state (typed text, pending feedback, attached files and their upload
 * progress, and a sending flag) and turns it into a send-button state for the UI. Incoming UI
 * events are routed through handleInternalChatEvent, which updates the relays, starts uploads or
 * sends the message through the controller. One synchronized map of file upload states is shared
 * by the upload callbacks, the send path and the state stream, and every change to it is
 * re-published through a relay. Errors and requests to clear the text field go out on
 * rxExternalChatNewMessageEvent.
 */
package com.meldalor.feature.chat.commons.domain.usecase

import com.solrerix.core.common.ext.combineLatest
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatFeedback
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.meldalor.feature.chat.api.domain.event.ExternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.usecase.IChatNewMessageUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChatNewMessageUC @Inject constructor(
    private val schedulerProvider: ISchedulerProvider,
    private val controller: IChatController
) : IChatNewMessageUC {

    private val rxMessage = BehaviorRelay.createDefault("")
    private val rxFeedback = BehaviorRelay.createDefault<Optional<ChatFeedback>>(None)
    /**
     * Set to true while a send request is subscribed, which disables the send button.
     */
    private val rxIsSending = BehaviorRelay.createDefault(false)

    /**
     * The input widget is shown only once the controller reports the chat as initialized, and that
     * value is shared among subscribers.
     */
    private val rxIsNewMessageWidgetVisible: Observable<Boolean> =
        controller.rxChatInitializationState
            .map { it is ChatInitializationState.Initialized }
            .distinctUntilChanged()
            .replayingShare()

    /**
     * LinkedHashMap keeps attachments in the order they were added. The relay re-emits this same
     * map instance after each change rather than a copy, so readers must lock on it while they
     * iterate.
     */
    private val attachedFileUploadStates: MutableMap<File, FileUploadState> =
        Collections.synchronizedMap(LinkedHashMap())
    private val rxAttachedFileUploadStatuses =
        BehaviorRelay.createDefault<Map<File, FileUploadState>>(attachedFileUploadStates)

    /**
     * The 100 ms debounce on attachments and the 50 ms debounce on the result collapse bursts of
     * upload-progress updates into fewer UI states.
     */
    override val rxNewMessageState: Observable<ChatNewMessagesState> =
        Observables.combineLatest(
            rxIsNewMessageWidgetVisible,
            rxMessage,
            rxAttachedFileUploadStatuses.debounce(100,TimeUnit.MILLISECONDS),
            rxIsSending,
            controller.rxIsSendFileAvailable
        )
            .observeOn(schedulerProvider.getComputationScheduler())
            .map { (isNewMessageEnabled, messageStr, fileUploadStatuses, isSending, isSendAvailable) ->
                if (isNewMessageEnabled) {
                    // The emitted map is the live shared instance, so iterating it without holding
                    // its lock could race with uploads or removals.
                    val hasSuccessFiles = synchronized(fileUploadStatuses) {
                        fileUploadStatuses.values.any { it is FileUploadState.Success<*> }
                    }
                    val isEmptyMessageText = messageStr.trim().isEmpty()
                    // For example, text "  " with one Success file gives enabled, text "hi" with
                    // no files gives enabled, and anything gives disabled while isSending is true.
                    val isSendButtonEnabled = when {
                        isSending -> false
                        isEmptyMessageText && !hasSuccessFiles -> false
                        else -> true
                    }
                    ChatNewMessagesState.Visible(isSendButtonEnabled, isSendAvailable)
                } else {
                    ChatNewMessagesState.Hidden
                }
            }
            .debounce(50, TimeUnit.MILLISECONDS)

    override val rxAttachments: Observable<List<FileUploadState>> =
        rxAttachedFileUploadStatuses.map { it.values.toList() }

    override val rxExternalChatNewMessageEvent: PublishRelay<ExternalChatNewMessageEvent> = PublishRelay.create()


    override fun handleInternalChatEvent(event: InternalChatNewMessageEvent): Completable = when (event) {
        is InternalChatNewMessageEvent.MessageChanged -> {
            rxMessage.accept(event.message)
            Completable.complete()
        }

        is InternalChatNewMessageEvent.AddNewAttachments -> {
            // Each file is uploaded concurrently, and the Completable finishes only when every
            // upload stream ends.
            Observable.fromArray(*event.files.toTypedArray())
                .flatMapCompletable { file ->
                    if (attachedFileUploadStates[file] is FileUploadState.Success<*>
                        && attachedFileUploadStates.containsKey(file)
                    ) {
                        Completable.complete()
                    } else {
                        // Every upload state, including Error, is stored in the map; an Error is
                        // also reported externally, so a failed file stays listed until removed.
                        controller.uploadFile(file)
                            .subscribeOn(schedulerProvider.getIoScheduler())
                            .observeOn(schedulerProvider.getUiScheduler())
                            .doOnNext {
                                if(it is FileUploadState.Error) {
                                    rxExternalChatNewMessageEvent.accept(ExternalChatNewMessageEvent.AttachmentUploadingError(it.errorData))
                                }
                                addFileUploadState(it)
                            }
                            .ignoreElements()
                    }
                }
        }

        is InternalChatNewMessageEvent.RemoveAttachment -> {
            attachedFileUploadStates.remove(event.file)
            rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
            Completable.complete()
        }

        // The returned Completable must be subscribed for the message to actually be sent.
        InternalChatNewMessageEvent.SendMessage ->  sendMessage()

        is InternalChatNewMessageEvent.SendFeedback -> {
            // The feedback is stored before sending so that sendMessage picks it up in the
            // request.
            rxFeedback.accept(ChatFeedback(event.agentMessageId, event.feedbackType).toOptional())
            sendMessage()
        }
    }

    private fun addFileUploadState(state: FileUploadState) {
        attachedFileUploadStates[state.file] = state
        rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
    }

    private fun removeFileUploadState(state: FileUploadState) {
        attachedFileUploadStates.remove(state.file)
        rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
    }

    private fun removeFileUploadStates(list: List<FileUploadState>) {
        list.forEach {
            attachedFileUploadStates.remove(it.file)
        }
        rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
    }

    private fun sendMessage(): Completable {
        // Attachments still uploading or failed are left out of the request and remain in the map
        // after a successful send.
        val sendableAttachments = attachedFileUploadStates.values.filterIsInstance<FileUploadState.Success<Any?>>()
        // Text and attachments are captured when sendMessage is called, not when the Completable
        // is subscribed. Whitespace-only text becomes null, so a files-only message carries no
        // text.
        val message = rxMessage.value!!.trim().ifEmpty { null }
        val request = ChatMessageRequest(
            textMessage = message,
            files = sendableAttachments,
            chatFeedback = rxFeedback.value?.toNullable()
        )
        // doOnTerminate resets the flag on both success and error. Only the attachments actually
        // sent are removed, so files added meanwhile survive.
        return controller.sendMessage(request)
            .doOnSubscribe { rxIsSending.accept(true) }
            .doOnTerminate { rxIsSending.accept(false) }
            .doOnComplete {
                rxMessage.accept("")
                rxFeedback.accept(None)
                rxExternalChatNewMessageEvent.accept(ExternalChatNewMessageEvent.ClearMessageText)
                removeFileUploadStates(sendableAttachments)
            }
            .doOnError {
                // On failure the text, feedback and attachments are kept, so the user can retry.
                rxExternalChatNewMessageEvent.accept(ExternalChatNewMessageEvent.SendMessageError(ErrorData.fromException(it)))
            }
    }

}
