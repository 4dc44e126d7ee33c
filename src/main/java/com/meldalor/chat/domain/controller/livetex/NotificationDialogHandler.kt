/*
 * Adapts SDK dialog callbacks into listener calls and a typing stream. Text messages go to the
 * new-message listener, and typing notices feed a relay. Each dialog state update triggers a
 * refresh, and also a close when it has neither conversation nor employee. Errors are logged,
 * while file and hold messages are ignored, and null arguments are dropped in every callback.
 */
package com.meldalor.chat.domain.controller.livetex

import com.meldalor.chat.domain.exception.ChatMessageException
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import sdk.handler.INotificationDialogHandler
import sdk.models.LTDialogState
import sdk.models.LTFileMessage
import sdk.models.LTHoldMessage
import sdk.models.LTTextMessage
import sdk.models.LTTypingMessage
import timber.log.Timber

class NotificationDialogHandler(
    private val onDialogRefreshStateListener: () -> Unit,
    private val onDialogClosedListener: () -> Unit,
    private val onNewMessageListener: (LTTextMessage) -> Unit
) : INotificationDialogHandler {

    private val _rxIsOperatorTyping: Relay<Unit> = PublishRelay.create()

    /**
     * Each typing event emits true, then false after 5 seconds, and switchMap restarts that timer
     * on every new event. For example, typing at 0s and 3s keeps the value true until 8s.
     * startWith seeds false, and distinctUntilChanged drops the repeated true.
     */
    val rxIsOperatorTyping: Observable<Boolean> = _rxIsOperatorTyping
        .switchMap {
            Observable.concat(
                Observable.just(true),
                Observable.just(false).delay(5, TimeUnit.SECONDS)
            )
        }
        .startWith(false)
        .distinctUntilChanged()

    override fun receiveTextMessage(message: LTTextMessage?) {
        message ?: return
        onNewMessageListener(message)
    }

    override fun receiveFileMessage(message: LTFileMessage?) {
    }

    override fun receiveTypingMessage(message: LTTypingMessage?) {
        message ?: return
        _rxIsOperatorTyping.accept(Unit)
    }

    override fun receiveHoldMessage(message: LTHoldMessage?) {
    }

    override fun updateDialogState(dialogState: LTDialogState?) {
        dialogState ?: return
        // A state without conversation and employee means the dialog was closed
        if (!dialogState.isSetConversation && !dialogState.isSetEmployee)
            onDialogClosedListener()
        // The refresh runs for every non-null state, after the close listener when that fires.
        onDialogRefreshStateListener()
    }

    override fun onError(errorMessage: String?) {
        errorMessage ?: return
        Timber.e(ChatMessageException(errorMessage))
    }
}
