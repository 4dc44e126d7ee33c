/*
 * Connects the Zopim chat SDK to the app's chat interfaces. initialize resumes or starts an SDK
 * session, and from then on the SDK's chat log snapshots are throttled, converted and stored
 * through the repository, whose local messages feed rxMessages. SDK observers are attached on each
 * ON_START and removed on each ON_STOP of the activity passed to initialize. Connection updates
 * drive rxChatInitializationState, and agent updates feed the typing stream. sendMessage works
 * only once the connection observer has reported CONNECTED, and release clears the subscription,
 * resets the state to Dormant and detaches everything.
 */
package com.meldalor.chat.domain.controller.zendesk

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.meldalor.R
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.data.ChatInitializationState
import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.data.ChatMessageRequest
import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.exception.ChatNotInitializedException
import com.meldalor.chat.domain.repository.IChatRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.zendesk.logger.Logger
import com.zopim.android.sdk.api.ChatApi
import com.zopim.android.sdk.api.ZopimChatApi
import com.zopim.android.sdk.data.observers.AgentsObserver
import com.zopim.android.sdk.data.observers.ChatItemsObserver
import com.zopim.android.sdk.data.observers.ConnectionObserver
import com.zopim.android.sdk.model.Agent
import com.zopim.android.sdk.model.Connection
import com.zopim.android.sdk.model.items.RowItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class ZendeskChatController(
    private val context: Context,
    private val chatRepository: IChatRepository
) : IChatController {
    /**
     * Holds the chat-items subscription made in initialize. release calls clear rather than
     * dispose, so the container stays usable and a later initialize can add a new subscription.
     */
    private val disposables = CompositeDisposable()
    /**
     * Carries whole chat log snapshots from chatItemsObserver, keyed by row id. The TreeMap gives
     * its values in key order.
     */
    private val newChatItems = PublishRelay.create<TreeMap<String, RowItem<*>>>()
    private val _rxIsOperatorTyping = PublishRelay.create<Boolean>()
    // Each typing update falls back to "not typing" after a delay unless a newer update arrives
    override val rxIsOperatorTyping: Observable<Boolean> = _rxIsOperatorTyping
        .switchMap { typing ->
            Observable.concat(
                Observable.just(typing),
                Observable.just(false).delay(TYPING_RESET_DELAY_SECONDS, TimeUnit.SECONDS)
            )
        }
        .startWith(false)
        .distinctUntilChanged()
    /**
     * Starts as Dormant. Only initialize, release and chatConnectionObserver write to it.
     */
    override val rxChatInitializationState =
        BehaviorRelay.createDefault<ChatInitializationState>(ChatInitializationState.Dormant)
    /**
     * The relay is created with a default value, so the non-null assertion holds from construction
     * on.
     */
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value!!
    /**
     * Assigned in initialize before the lifecycle observer is added. The Initialized state can
     * therefore only be reported after it is set, which is what sendMessage relies on.
     */
    private lateinit var chatApi: ChatApi
    /**
     * File sending is always reported as unavailable, which matches uploadFile throwing.
     */
    override val rxIsSendFileAvailable: Observable<Boolean> = Observable.just(false)
    /**
     * The getter builds a new chain on every access. Each row is compared with its unfiltered
     * predecessor, so A, A, A shows as a single A.
     */
    override val rxMessages: Observable<List<ChatItemModel>>
        get() = chatRepository.rxLocalChatMessages
            .map { messages ->
                messages.filterIndexed { index, model ->
                    val prevModel = if (index > 0) messages[index - 1] else null
                    // Drops a message that repeats the text of the message right before it from
                    // the same sender, for example A, A, B shows as A, B. Only consecutive text
                    // messages are compared, so a file or a system message in between keeps both
                    // copies.
                    val isDuplicate = index > 0 &&
                            model is ChatItemModel.UserMessage.Message &&
                            prevModel is ChatItemModel.UserMessage.Message &&
                            model.isVisitor == prevModel.isVisitor &&
                            model.message == prevModel.message
                    !isDuplicate
                }
            }

    override fun initialize(fragmentActivity: FragmentActivity) {
        // Calls made while Initializing or Initialized are ignored. Calls from Dormant or Error
        // start over.
        if (chatInitializationState is ChatInitializationState.Initializing
            || chatInitializationState is ChatInitializationState.Initialized
        ) {
            return
        }
        rxChatInitializationState.accept(ChatInitializationState.Initializing)
        Logger.setLoggable(false)
        // Reuses the current SDK session unless it has ended, in which case a new one is started.
        val api = ZopimChatApi.resume(fragmentActivity)
        chatApi = if (api.hasEnded()) {
            ZopimChatApi.start(fragmentActivity)
        } else {
            api
        }
        // Each snapshot holds the whole log, so throttleLast keeping only the last snapshot per
        // second loses nothing: three updates within one second cause a single store.
        // switchMapCompletable cancels a store still running when a newer snapshot arrives.
        val disposable = newChatItems.
        throttleLast(CHAT_ITEMS_WRAPPING_INTERVAL, TimeUnit.SECONDS).
        observeOn(Schedulers.io()).
        map { it.values.toList() }.
        switchMapCompletable { rowItems ->
            chatRepository.addMessage(ZendeskMessageConverter.wrapToChatModels(rowItems))
        }.subscribe()
        disposable.addTo(disposables)
        // Lifecycle dispatches up to the current state when an observer is added, so an already
        // started activity registers the SDK observers right away.
        fragmentActivity.lifecycle.addObserver(observersRegister)
    }

    /**
     * The subscription is cleared before the observers are removed, and the state is reset so that
     * initialize can run again.
     */
    override fun release(fragmentActivity: FragmentActivity) {
        disposables.clear()
        rxChatInitializationState.accept(ChatInitializationState.Dormant)
        unregisterObservers()
        fragmentActivity.lifecycle.removeObserver(observersRegister)
    }

    @SuppressLint("CheckResult")
    private fun registerObservers() {
        val dataSource = ZopimChatApi.getDataSource()
        dataSource.addChatLogObserver(chatItemsObserver).trigger()
        dataSource.addConnectionObserver(chatConnectionObserver).trigger()
        dataSource.addAgentsObserver(agentsObserver).trigger()
    }

    private fun unregisterObservers() {
        // Runs from both ON_STOP and release, so after a stop it may run twice.
        ZopimChatApi.getDataSource().deleteObservers()
    }

    @SuppressLint("CheckResult")
    override fun sendMessage(message: ChatMessageRequest): Completable {
        // The check throws when sendMessage is called, not on subscribe. The text itself is sent
        // only when the returned Completable is subscribed.
        assertChatIsInitialized()
        return if (message.textMessage != null) {
            Completable.fromCallable {
                chatApi.send(message.textMessage)
            }
        } else {
            // Requests without text complete without sending anything.
            Completable.complete()
        }
    }

    @SuppressLint("CheckResult")
    override fun uploadFile(file: File): Observable<FileUploadState> {
        // Throws at call time rather than returning a failing Observable.
        throw UnsupportedOperationException("Zendesk does not support uploadFile")
    }

    /**
     * Ties the SDK observers to the activity, so updates arrive only while it is started.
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

    private fun isChatInitialized() = chatInitializationState is ChatInitializationState.Initialized

    private fun assertChatIsInitialized() {
        if (!isChatInitialized()) {
            throw ChatNotInitializedException(chatInitializationState)
        }
    }

    private val chatItemsObserver = object : ChatItemsObserver(context) {
        override fun updateChatItems(chatItems: TreeMap<String, RowItem<*>>) {
            newChatItems.accept(chatItems)
        }
    }

    private val chatConnectionObserver = object : ConnectionObserver() {
        override fun update(connection: Connection) {
            // CONNECTED maps to Initialized, and CONNECTING and UNKNOWN map to Initializing.
            // NO_CONNECTION, CLOSED and DISCONNECTED map to Error with a localized text. Any other
            // status leaves the state unchanged.
            when (connection.status) {
                Connection.Status.NO_CONNECTION ->
                    rxChatInitializationState.accept(ChatInitializationState.Error(context.getString(R.string.support_chat_no_connection_message)))
                Connection.Status.CONNECTED ->
                    rxChatInitializationState.accept(ChatInitializationState.Initialized)
                Connection.Status.CONNECTING ->
                    rxChatInitializationState.accept(ChatInitializationState.Initializing)
                Connection.Status.CLOSED ->
                    rxChatInitializationState.accept(ChatInitializationState.Error(context.getString(R.string.support_chat_closed_message)))
                Connection.Status.DISCONNECTED ->
                    rxChatInitializationState.accept(ChatInitializationState.Error(context.getString(R.string.support_chat_disconnected_message)))
                Connection.Status.UNKNOWN ->
                    rxChatInitializationState.accept(ChatInitializationState.Initializing)
                else -> Unit
            }
        } }

    private val agentsObserver = object : AgentsObserver() {
        override fun update(agents: Map<String, Agent>?) {
            // A null or empty map sends nothing, so the typing stream keeps its last value until
            // its reset delay. Only the first agent in the map's iteration order is consulted, and
            // a null agent counts as not typing.
            if (agents?.isNotEmpty() == true) {
                val agent = agents.values.firstOrNull()
                val typing = agent?.isTyping ?: false
                _rxIsOperatorTyping.accept(typing)
            }
        }
    }

    companion object {
        /**
         * Both delays are in seconds.
         */
        private const val TYPING_RESET_DELAY_SECONDS = 5L
        private const val CHAT_ITEMS_WRAPPING_INTERVAL = 1L
    }
}
