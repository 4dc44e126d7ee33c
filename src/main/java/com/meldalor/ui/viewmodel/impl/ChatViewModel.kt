/*
 * Connects a chat session to the chat screen. Connection status events set an enabled flag, and
 * each true value of that flag subscribes to the session's chat stream. Loading states, failures
 * and non-empty message lists all go into a relay that replays the latest state to the screen.
 * startChatSession has to run first: the listeners are attached only in the session's init
 * callback. Messages go straight to the session unless it has ended; in that case the screen gets
 * a connection failure and chat is disabled.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.fragment.app.FragmentActivity
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ChatVO
import com.meldalor.service.zendeskchat.ChatExceptions
import com.meldalor.service.zendeskchat.contract.IChatSession
import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.ui.viewmodel.contract.IChatViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zopim.android.sdk.model.Connection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File

class ChatViewModel(rx: RxEnvironment,
                    private val chatSession: IChatSession)
    : BaseViewModel(rx), IChatViewModel {
    override fun sendAttachment(attachment: File) {
        chatSession.sendAttachment(attachment)
    }

    /**
     * A BehaviorRelay, so each new subscriber gets the latest flag at once. It is both the state
     * shown to the screen and the trigger that subscribeToChatEnableEvents watches.
     */
    private val chatEnableRelay = BehaviorRelay.create<Boolean>()
    private var chatEventsDisposable: Disposable? = null
    override val chatEnableObservable: Observable<Boolean>
        get() = chatEnableRelay

    /**
     * Holds the latest screen state. It is Loading while connecting, Failure on a drop or an ended
     * session, an empty Success on connect, and then each message list.
     */
    private val chatEventRelay: BehaviorRelay<Resource<ArrayList<ChatVO>>> = BehaviorRelay.create<Resource<ArrayList<ChatVO>>>()
    override val chatEventObservable: Observable<Resource<ArrayList<ChatVO>>>
        get() = chatEventRelay.subscribeOn(rx.ioScheduler)


    override fun startChatSession(activity: FragmentActivity) {
        // Cleared before init, so anyone who subscribes during startup sees chat disabled until a
        // CONNECTED status sets it to true.
        chatEnableRelay.accept(false)
        chatSession.init(activity) {
            subscribeToConnectionEvents()
            subscribeToChatEnableEvents()
        }
    }

    override fun sendMessage(message: String) {
        // Once the session has ended, the message is not sent. The failure and the false flag send
        // the screen back to its disconnected state.
        if(chatSession.hasEnded()) {
            sendEventToFragment(Resource.Failure(ChatExceptions.ConnectionException()))
            chatEnableRelay.accept(false)
        } else {
            chatSession.sendMessage(message)
        }
    }

    private fun subscribeToConnectionEvents() {
        rx.disposables.add(chatSession.connectionEvent
                .subscribeOn(rx.ioScheduler)
                .subscribe { event -> onConnectionEventHappen(event) })
    }

    private fun subscribeToChatEnableEvents() {
        // Every true value replaces the subscription to chatEvent, so a reconnect after a drop
        // leaves a single subscriber.
        rx.disposables.add(chatEnableRelay
                .subscribeOn(rx.ioScheduler)
                .subscribe { enable ->
                    if(enable) {
                        // Sent before the chat subscription starts, so the screen leaves its
                        // loading or failure state before any message arrives.
                        sendEventToFragment(Resource.Success(arrayListOf(), Resource.Source.ACTIVE))
                        subscribeToChatEvents()
                    }
                })
    }

    private fun subscribeToChatEvents() {
        chatEventsDisposable?.dispose()
        val disposable = chatSession.chatEvent
                .subscribeOn(rx.ioScheduler)
                .subscribe { chatEvent ->
                    if(!chatEvent.isEmpty()) {
                        sendEventToFragment(Resource.Success(chatEvent, Resource.Source.ACTIVE))
                    }
                }
        // Kept so the next call can dispose this subscription. It is also added to rx.disposables
        // so it ends with the view model's other subscriptions.
        chatEventsDisposable = disposable
        rx.disposables.add(disposable)
    }


    private fun onConnectionEventHappen(item: ChatObservingEvent.ConnectionEvent) {
        val status = item.event.status

        // Other statuses change neither the flag nor the screen. For example, CONNECTING, then
        // DISCONNECTED, then CONNECTED gives Loading, then Failure, then an empty Success followed
        // by message lists.
        when(status) {
            Connection.Status.CONNECTING -> {
                chatEnableRelay.accept(false)
                sendEventToFragment(Resource.Loading())
            }
            Connection.Status.CONNECTED -> {
                chatEnableRelay.accept(true)
            }
            Connection.Status.NO_CONNECTION, Connection.Status.DISCONNECTED -> {
                chatEnableRelay.accept(false)
                sendEventToFragment(Resource.Failure(ChatExceptions.ConnectionException()))
            }
        }
    }

    private fun sendEventToFragment(resource: Resource<ArrayList<ChatVO>>) {
        chatEventRelay.accept(resource)
    }
}
