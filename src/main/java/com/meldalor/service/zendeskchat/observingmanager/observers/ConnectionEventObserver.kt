/*
 * Wraps connection state from the Zopim data source as ConnectionEvent values. Subscribing first
 * emits the connection the source already holds, if any, then registers an inner observer whose
 * callbacks go through the same update method. That method feeds the base relay and then the
 * optional callback.
 */
package com.meldalor.service.zendeskchat.observingmanager.observers

import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.service.zendeskchat.observingmanager.IEventObserverCallback
import com.zopim.android.sdk.data.observers.ConnectionObserver
import com.zopim.android.sdk.model.Connection

internal class ConnectionEventObserver(callback: IEventObserverCallback? = null)
    : BaseEventObserver<ChatObservingEvent.ConnectionEvent, ConnectionEventObserver.Observer>(callback) {

    override val observer = Observer()

    override fun subscribeToEvents() {
        connectionSource.connection?.let { update(it) }
        connectionSource.addConnectionObserver(observer)
    }

    /**
     * Passes the same observer instance that subscribeToEvents added, so the data source can find
     * and remove it.
     */
    override fun unsubscribeFromEvent() {
        connectionSource.deleteConnectionObserver(observer)
    }

    private fun update(event: Connection) {
        ChatObservingEvent.ConnectionEvent(event)
                .apply {
                    acceptEvent(this)
                    eventCallback?.onEventHappen(this)
                }
    }

    inner class Observer: ConnectionObserver() {
        override fun update(connection: Connection) {
            this@ConnectionEventObserver.update(connection)
        }
    }
}
