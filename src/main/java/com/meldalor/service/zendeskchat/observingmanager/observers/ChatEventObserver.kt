/*
 * Publishes the chat log from the Zopim data source as ChatEvent values that hold the row items in
 * a TreeMap. Unlike the other observers, it emits no current snapshot on subscribe, so events
 * arrive only when the SDK calls updateChatItems. The ChatItemsObserver base needs the Android
 * context passed in.
 */
package com.meldalor.service.zendeskchat.observingmanager.observers

import android.content.Context
import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.service.zendeskchat.observingmanager.IEventObserverCallback
import com.zopim.android.sdk.data.observers.ChatItemsObserver
import com.zopim.android.sdk.model.items.RowItem
import java.util.TreeMap

internal class ChatEventObserver(private val context: Context,
                        callback: IEventObserverCallback? = null)
    : BaseEventObserver<ChatObservingEvent.ChatEvent, ChatEventObserver.Observer>(callback) {

    override val observer = Observer()

    override fun subscribeToEvents() {
        connectionSource.addChatLogObserver(observer)
    }

    override fun unsubscribeFromEvent() {
        connectionSource.deleteChatLogObserver(observer)
    }

    inner class Observer: ChatItemsObserver(context) {
        override fun updateChatItems(event: TreeMap<String?, RowItem<out Any>>) {
            // Each update becomes an event that is fed to the relay and then to the optional
            // callback.
            ChatObservingEvent.ChatEvent(event as TreeMap<String, RowItem<out Any>>)
                    .apply {
                        acceptEvent(this)
                        eventCallback?.onEventHappen(this)
                    }
        }
    }

}
