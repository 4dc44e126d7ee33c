/*
 * Connects the app to a Zopim chat: it loads stored history, resumes or starts a chat, and turns
 * live chat and agent events into a message list. That list goes to chatEvent subscribers, or
 * becomes a system notification while inactive mode is on. init must complete before sendMessage
 * or sendAttachment, because it sets currentChat only after history loads. One ChatFlowController
 * holds the local list and is shared with ChatDatabaseManager. inactiveMode and isFirstMessage
 * decide what happens to each incoming event.
 */
package com.meldalor.service.zendeskchat.session

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.core.app.NotificationCompat

import com.meldalor.R
import com.meldalor.data.vo.ChatVO
import com.meldalor.service.zendeskchat.ChatDatabaseManager
import com.meldalor.service.zendeskchat.ChatExceptions
import com.meldalor.service.zendeskchat.contract.IChatSession
import com.meldalor.service.zendeskchat.observingmanager.ChatEventObservingManager
import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.solrerix.navigator.ui.view.NavigatorActivity
import com.meldalor.utils.database.DatabaseManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zopim.android.sdk.api.ChatApi
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.api.ZopimChatApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

class ChatSession(private val context: Context, dbManager: DatabaseManager) : IChatSession {

    companion object {
        const val CHAT_SESSION_FLAG = "chat_session_flag"
    }

    /**
     * A BehaviorRelay replays its last list to new subscribers, so a screen that subscribes late
     * still gets the current messages.
     */
    private val chatEventRelay = BehaviorRelay.create<ArrayList<ChatVO>>()
    private val chatFlowController = ChatFlowController()
    private val chatDatabaseManager = ChatDatabaseManager(dbManager, chatFlowController)
    private val eventObservingManager = ChatEventObservingManager(context)

    internal var inactiveMode = false
    /**
     * Holds agent messages already notified, matched by id, so each message id raises at most one
     * notification.
     */
    private val notifiedMessagesList = mutableListOf<ChatVO.AgentMessageVO>()

    /**
     * True when startChatSession had to build a new chat because the resumed one had ended. While
     * true, chat events are dropped and agent events are not stored. The next sendMessage clears
     * it.
     */
    internal var isFirstMessage = false
    internal lateinit var currentChat: ChatApi

    override val chatEvent: Observable<ArrayList<ChatVO>> get() = chatEventRelay
    override val connectionEvent: Observable<ChatObservingEvent.ConnectionEvent>
        get() = eventObservingManager.getConnectionEvent()

    override fun init(activity: FragmentActivity, afterInit: (IChatSession) -> Unit) {
        // History is added to the local list before subscribing, so eventAlreadyExists can
        // recognise events that repeat stored ones. afterInit runs only once currentChat is set.
        chatDatabaseManager.getHistory {
            chatFlowController.addToLocalList(it)
            startChatSession(activity)
            subscribeToEvents()
            afterInit(this)
        }
    }

    /**
     * An uninitialised chat counts as ended, so this can be called before init without a lateinit
     * exception.
     */
    override fun hasEnded() =
        !this::currentChat.isInitialized || currentChat.hasEnded()

    override fun sendMessage(message: String) {
        // Sending before init has set currentChat throws UnknownException instead of failing on
        // the lateinit field.
        if (this::currentChat.isInitialized) {
            currentChat.send(message)

            // The first sent message re-enables event handling and leaves inactive mode.
            isFirstMessage = false
            inactiveMode = false
        } else {
            throw ChatExceptions.UnknownException()
        }
    }

    override fun sendAttachment(attachment: File) {
        if (this::currentChat.isInitialized) {
            currentChat.send(attachment)
        } else {
            throw ChatExceptions.UnknownException()
        }
    }

    /**
     * Saves the list and resubscribes to chat events after unsubscribeFromEvent. With inactiveMode
     * true, new events raise notifications instead of reaching chatEvent.
     */
    override fun turnOnInactiveMode() {
        inactiveMode = true

        chatDatabaseManager.saveAll()
        eventObservingManager.unsubscribeFromEvent()
        subscribeToChatEvents()
    }

    /**
     * Unlike turnOnInactiveMode, this does not subscribe again.
     */
    override fun turnOffInactiveMode() {
        inactiveMode = false

        chatDatabaseManager.saveAll()
        eventObservingManager.unsubscribeFromEvent()
    }

    private fun startChatSession(activity: FragmentActivity) {
        // If the resumed chat has ended, a new session is built and flagged as first, otherwise
        // the resumed chat is kept.
        currentChat = ZopimChat.resume(activity).let { chat ->
            if (chat.hasEnded()) {
                isFirstMessage = true
                ZopimChatApi.SessionConfig().build(activity)
            } else {
                chat
            }
        }
    }

    private fun subscribeToEvents() {
        subscribeToChatEvents()
        subscribeToAgentEvents()
    }

    private fun subscribeToChatEvents() {
        eventObservingManager.getChatEvent()
            .subscribeOn(Schedulers.computation())
            .subscribe { event ->
                if (!isFirstMessage && !chatFlowController.eventAlreadyExists(event)) {
                    chatFlowController.addToLocalList(event)
                    // Every new event is saved whether or not inactive mode is on.
                    chatDatabaseManager.saveAll()

                    if (inactiveMode) {
                        chatDatabaseManager.saveAll()

                        // Without an agent message in the local list no notification is raised.
                        (chatFlowController.localMessages
                            .lastOrNull { it is ChatVO.AgentMessageVO } as? ChatVO.AgentMessageVO)
                            ?.let { createNotification(context, it) }
                    } else {
                        // The whole local list is pushed, not just the new event.
                        chatEventRelay.accept(chatFlowController.localMessages)
                    }
                }
            }
    }

    private fun subscribeToAgentEvents() {
        eventObservingManager.getAgentsEvent()
            .subscribeOn(Schedulers.computation())
            .subscribe { event ->
                if (!isFirstMessage) {
                    chatFlowController.addToLocalList(event)
                }
                // Agent events push the list even when isFirstMessage skips storing them.
                chatEventRelay.accept(chatFlowController.localMessages)
            }
    }

    private fun createNotification(context: Context, event: ChatVO.AgentMessageVO) {
        // If an agent message with the same id arrives twice, only the first one notifies.
        if (notifiedMessagesList.none { it.id == event.id }) {
            notify(context, event.message)
            notifiedMessagesList.add(event)
        }
    }

    private fun notify(context: Context, content: String) {
        val intent =
            Intent(context, NavigatorActivity::class.java).also { it.putExtra(CHAT_SESSION_FLAG, content) }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its extra always
        // holds the latest content.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Posts to the "chat_message" channel.
        val builder = NotificationCompat.Builder(context, "chat_message")
            .setContentTitle(context.getString(R.string.chat_new_message))
            .setContentText(content)
            .setSmallIcon(R.drawable.app_notif_icon)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val curNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification id 0 makes each new notification replace the previous one.
        curNotificationManager.notify(0, builder.build())
    }
}
