/*
 * Feeds the chat screen by turning use-case streams into LiveData. Message state is combined with
 * a short-lived "sent" flag and mapped on the computation scheduler. Attachments are mapped
 * against the previous attachment count, and the remaining streams are forwarded as they are. The
 * two send methods pass view events back to the use cases. Every subscription is added to the
 * clear-disposables scope, so each one ends when the view model is cleared.
 */
package com.meldalor.chat.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.chat.domain.event.ExternalChatMessageEvent
import com.meldalor.chat.domain.event.ExternalChatNewMessageEvent
import com.meldalor.chat.domain.event.InternalChatMessageEvent
import com.meldalor.chat.domain.event.InternalChatNewMessageEvent
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.chat.domain.usecase.IChatMessagesUC
import com.meldalor.chat.domain.usecase.IChatNewMessageUC
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.model.ChatItemsState
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ChatViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val chatMessagesUC: IChatMessagesUC,
    private val chatNewMessageUC: IChatNewMessageUC,
    dateFormatFactory: DateFormatFactory
) : BaseViewModel(scopesProvider, schedulerProvider), IChatViewModel {

    override val messages = MutableLiveData<ChatItemsState>(ChatItemsState())

    override val newMessageState = MutableLiveData<ChatNewMessagesState>()

    override val attachmentsState = MutableLiveData<ChatAttachmentsState>(ChatAttachmentsState.Hidden)

    override val newMessageExternalEvent: MutableLiveData<ExternalChatNewMessageEvent> = SingleLiveEvent()
    override val chatMessageEvent: MutableLiveData<ExternalChatMessageEvent> = SingleLiveEvent()

    /**
     * Written in the attachments subscriber and read by the next attachments mapping, both on the
     * computation scheduler. Volatile keeps the latest count visible across threads.
     */
    @Volatile
    private var lastAttachmentCount: Int = 0

    /**
     * Only touched in the UI-thread subscriber. It holds the operator message id from the previous
     * emission so that a new one can be detected.
     */
    private var latestOperatorMessageId: String? = null

    init {
        Observables.combineLatest(
            // "Message sent" flag: raised on ClearMessageText, dropped again after one second
            chatNewMessageUC.rxExternalChatNewMessageEvent
                .map { it is ExternalChatNewMessageEvent.ClearMessageText }
                .startWith(false)
                .flatMap {
                    // Each event emits its mapped value at once and false one second later, so a
                    // ClearMessageText gives true and then false after a second. startWith(false)
                    // above lets combineLatest emit before any event arrives.
                    Observable.timer(1, TimeUnit.SECONDS).map { false }.startWith(it)
                },
            chatMessagesUC.rxChatState
        )
            .observeOn(schedulersProvider.computationScheduler)
            .map { (wasMessageSuccessfullySent, state) ->
                ChatViewModelUtil.map(state, dateFormatFactory, wasMessageSuccessfullySent)
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                // The third argument flags a new operator message only when an id exists and
                // differs from the previous emission's id. For example, ids null, "a", "a" give
                // false, true, false.
                messages.value = ChatItemsState(
                    it.items,
                    it.wasMessageSuccessfullySent,
                    it.lastOperatorMessageId != null && latestOperatorMessageId != it.lastOperatorMessageId
                )
                // Updated after the state is built, so the comparison above always sees the
                // previous emission's id.
                latestOperatorMessageId = it.lastOperatorMessageId
            }.addTo(scopesProvider.onClearDisposables)

        chatNewMessageUC.rxNewMessageState.subscribeTo(newMessageState)

        chatNewMessageUC.rxAttachments
            .observeOn(schedulersProvider.computationScheduler)
            .map { items ->
                ChatViewModelUtil.map(items, lastAttachmentCount)
            }
            .subscribe {
                // Only the Attachments case updates the count. Other states keep the last count
                // for the next mapping.
                if (it is ChatAttachmentsState.Attachments) {
                    lastAttachmentCount = it.items.size
                }
                // postValue is used because this subscriber runs on the computation scheduler, not
                // the UI thread.
                attachmentsState.postValue(it)
            }.addTo(scopesProvider.onClearDisposables)

        chatNewMessageUC.rxExternalChatNewMessageEvent.subscribeTo(newMessageExternalEvent)
        chatMessagesUC.rxExternalChatMessageEvent.subscribeTo(chatMessageEvent)
    }

    /**
     * Fire-and-forget. Errors are only logged, and the subscription is held until the view model
     * is cleared.
     */
    override fun sendChatNewMessageEvent(event: InternalChatNewMessageEvent) {
        chatNewMessageUC.handleInternalChatEvent(event)
            .doOnError(Timber::e)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Same pattern as sendChatNewMessageEvent, routed to the messages use case instead.
     */
    override fun sendChatMessageEvent(event: InternalChatMessageEvent) {
        chatMessagesUC.handleInternalChatEvent(event)
            .doOnError(Timber::e)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Defaults to a single loading placeholder, no operator message id and a false sent flag.
     */
    data class InnerChatItemsState(
        val items: List<IViewObject> = listOf(LoadingVO),
        val lastOperatorMessageId: String? = null,
        val wasMessageSuccessfullySent: Boolean = false
    )
}
