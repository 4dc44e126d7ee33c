/*
 * Owns three event observers for chat, connection and agents, all created with the manager; only
 * the chat one is built from the given Context. Each getter hands out one observer's eventsRelay,
 * cast to the matching ChatObservingEvent subtype. unsubscribeFromEvent and addCallbackListener
 * each pass one call on to all three observers.
 */
package com.meldalor.service.zendeskchat.observingmanager

import android.content.Context
import com.meldalor.service.zendeskchat.observingmanager.observers.AgentEventObserver
import com.meldalor.service.zendeskchat.observingmanager.observers.ChatEventObserver
import com.meldalor.service.zendeskchat.observingmanager.observers.ConnectionEventObserver
import io.reactivex.Observable

class ChatEventObservingManager(context: Context) {
    private val chatEventObserver = ChatEventObserver(context)
    private val connectionEventObserver = ConnectionEventObserver()
    private val agentEventObserver = AgentEventObserver()

    /**
     * Kotlin does not check the generic argument of this cast at runtime, so the declared element
     * type is taken on trust.
     */
    fun getChatEvent() = chatEventObserver.eventsRelay as Observable<ChatObservingEvent.ChatEvent>

    fun getConnectionEvent() = connectionEventObserver.eventsRelay as Observable<ChatObservingEvent.ConnectionEvent>

    fun getAgentsEvent() = agentEventObserver.eventsRelay as Observable<ChatObservingEvent.AgentsEvent>

    fun unsubscribeFromEvent() {
        listOf(chatEventObserver, connectionEventObserver, agentEventObserver)
            .forEach { it.unsubscribeFromEvent() }
    }

    /**
     * Assigns the same callback to every observer, replacing whatever each held before, so only
     * the latest listener is kept.
     */
    fun addCallbackListener(callback: IEventObserverCallback) {
        listOf(chatEventObserver, connectionEventObserver, agentEventObserver)
            .forEach { it.eventCallback = callback }

    }
}
