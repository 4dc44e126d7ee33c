/*
 * Keeps the draft of a new chat message (its text, attached files with their upload states, and a
 * sending flag) and turns it into a view state and one-shot events. UI events enter through
 * handleInternalChatEvent, which updates the text, starts uploads through the controller, drops
 * attachments or sends the message. The attachment map is shared mutable state: every change edits
 * it in place and then re-emits the same map instance, so subscribers read its current contents
 * rather than a snapshot.
 */
package com.meldalor.chat.domain.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.data.ChatInitializationState
import com.meldalor.chat.domain.data.ChatMessageRequest
import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.event.ExternalChatNewMessageEvent
import com.meldalor.chat.domain.event.InternalChatNewMessageEvent
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.wrapper.ErrorData
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

class ChatNewMessageUC(
    private val schedulerProvider: ISchedulerProvider,
    private val controller: IChatController,
) : IChatNewMessageUC {

    /**
     * Current draft text as typed, untrimmed; trimming happens only when deciding enablement and
     * building the request.
     */
    private val rxMessage = BehaviorRelay.createDefault("")
    /**
     * True while a send is subscribed and not yet terminated; it disables sending in the view
     * state.
     */
    private val rxIsSending = BehaviorRelay.createDefault(false)

    /**
     * Emits only when initialization flips between Initialized and anything else, replaying the
     * latest value to late subscribers.
     */
    private val rxIsNewMessageWidgetVisible =
        controller.rxChatInitializationState
            .map { it is ChatInitializationState.Initialized }
            .distinctUntilChanged()
            .replayingShare()

    /**
     * Keyed by file, so uploading the same file again replaces its previous state instead of
     * adding a duplicate.
     */
    private val attachedFileUploadStates =
        Collections.synchronizedMap(mutableMapOf<File, FileUploadState>())

    /**
     * Each accept pushes the same synchronized map instance, not a copy.
     */
    private val rxAttachedFileUploadStatuses =
        BehaviorRelay.createDefault<Map<File, FileUploadState>>(attachedFileUploadStates)

    /**
     * Debounced twice (attachments by 100 ms, the final state by 50 ms), so bursts of upload
     * progress or typing collapse into one state.
     */
    override val rxNewMessageState =
        Observables.combineLatest(
            rxIsNewMessageWidgetVisible,
            rxMessage,
            rxAttachedFileUploadStatuses
                .debounce(100, TimeUnit.MILLISECONDS),
            rxIsSending,
            controller.rxIsSendFileAvailable
        )
            .observeOn(schedulerProvider.computationScheduler)
            .map { (isWidgetVisible, message, fileUploadStatuses, isSending, isSendFileAvailable) ->
                if (!isWidgetVisible) {
                    ChatNewMessagesState.Hidden
                } else {
                    // For example, text "  " with one Success attachment gives true; text "hi"
                    // gives false while a send is running. The map is locked during iteration
                    // because a synchronized map only guards single calls.
                    val isSendMessageEnabled =
                        !isSending && (message.trim().isNotEmpty() || synchronized(fileUploadStatuses) {
                            fileUploadStatuses.values.any { it is FileUploadState.Success }
                        })
                    ChatNewMessagesState.Visible(isSendMessageEnabled, isSendFileAvailable)
                }
            }
            .debounce(50, TimeUnit.MILLISECONDS)

    /**
     * Copies the values at each emission, so the list reflects the map's contents at that moment.
     */
    override val rxAttachments =
        rxAttachedFileUploadStatuses.map { map -> map.values.toList() }


    override val rxExternalChatNewMessageEvent = PublishRelay.create<ExternalChatNewMessageEvent>()

    override fun handleInternalChatEvent(event: InternalChatNewMessageEvent): Completable {
        return when (event) {
            is InternalChatNewMessageEvent.MessageChanged -> {
                rxMessage.accept(event.message)
                Completable.complete()
            }
            InternalChatNewMessageEvent.SendMessage -> {
                sendMessage()
            }
            is InternalChatNewMessageEvent.AddNewAttachments -> {
                // Each file is handled in its own inner Completable, so several uploads can run at
                // once and the result completes only when all finish.
                Observable.fromArray(*event.files.toTypedArray())
                    .flatMapCompletable { file ->
                        val isUploadedFile =
                            attachedFileUploadStates.containsKey(file) && attachedFileUploadStates[file] is FileUploadState.Success

                        // Only a finished upload is skipped; a file that is in progress or that
                        // failed is uploaded again.
                        if (isUploadedFile) {
                            Completable.complete()
                        } else {
                            controller
                                .uploadFile(file)
                                .subscribeOn(schedulerProvider.ioScheduler)
                                .observeOn(schedulerProvider.uiScheduler)
                                .doOnNext { uploadingState ->
                                    if (uploadingState is FileUploadState.Error) {
                                        rxExternalChatNewMessageEvent.accept(
                                            ExternalChatNewMessageEvent.AttachmentUploadingError(
                                                uploadingState.errorData
                                            )
                                        )
                                    }
                                    // Every upload state is recorded, including errors, so a
                                    // failed file stays visible among the attachments.
                                    addFileUploadState(uploadingState)
                                }
                                .ignoreElements()
                        }
                    }
            }
            is InternalChatNewMessageEvent.RemoveAttachment -> {
                // Removing a file that is not in the map still re-emits, which is harmless.
                attachedFileUploadStates.remove(event.file)
                rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
                Completable.complete()
            }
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

    /**
     * Removes all given files first and emits once, so subscribers see a single update.
     */
    private fun removeFileUploadStates(states: List<FileUploadState>) {
        states.forEach { state ->
            attachedFileUploadStates.remove(state.file)
        }
        rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
    }

    private fun sendMessage(): Completable {
        // Captured when sendMessage is called, not on subscription, so attachments that finish
        // uploading afterwards are not included and are kept after sending.
        val successfulUploadedAttachments =
            attachedFileUploadStates.values
                .filterIsInstance<FileUploadState.Success>()

        // Blank text becomes null: "  hi " is sent as "hi", while "   " is sent as no text.
        val messageRequest = ChatMessageRequest(
            textMessage = rxMessage.value?.trim()?.takeIf { it.isNotEmpty() },
            files = successfulUploadedAttachments
        )

        // The sending flag is set on subscribe and cleared on both success and error; errors are
        // reported as an event and still reach the caller.
        return controller
            .sendMessage(messageRequest)
            .doOnSubscribe { rxIsSending.accept(true) }
            .doOnTerminate { rxIsSending.accept(false) }
            .doOnComplete {
                // The text relay and the UI field are cleared separately, so the event is what
                // tells the view to empty its input.
                rxMessage.accept("")
                rxExternalChatNewMessageEvent.accept(ExternalChatNewMessageEvent.ClearMessageText)
                removeFileUploadStates(successfulUploadedAttachments)
                rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
            }
            .doOnError { throwable ->
                rxExternalChatNewMessageEvent.accept(
                    ExternalChatNewMessageEvent.SendMessageError(
                        ErrorData.fromException(throwable)
                    )
                )
            }
    }
}
