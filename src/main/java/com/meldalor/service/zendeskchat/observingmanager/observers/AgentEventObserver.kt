/*
 * Wraps the agents map from the Zopim data source as AgentsEvent values. Subscribing first emits
 * the map the source already holds, if any, then registers an inner observer whose callbacks go
 * through the same update method.
 */
package com.meldalor.service.zendeskchat.observingmanager.observers

import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.service.zendeskchat.observingmanager.IEventObserverCallback
import com.zopim.android.sdk.data.observers.AgentsObserver
import com.zopim.android.sdk.model.Agent

internal class AgentEventObserver(callback: IEventObserverCallback? = null)
    : BaseEventObserver<ChatObservingEvent.AgentsEvent, AgentEventObserver.Observer>(callback) {

    override val observer = Observer()

    override fun subscribeToEvents() {
        connectionSource.agents?.let { update(it) }
        connectionSource.addAgentsObserver(observer)
    }

    override fun unsubscribeFromEvent() {
        connectionSource.deleteAgentsObserver(observer)
    }

    fun update(event: Map<String, Agent>) {
        ChatObservingEvent.AgentsEvent(event)
                .apply {
                    // The relay is fed before the callback runs, and a null callback simply skips
                    // the second step.
                    acceptEvent(this)
                    eventCallback?.onEventHappen(this)
                }
    }

    inner class Observer: AgentsObserver() {
        override fun update(event: Map<String, Agent>) {
            this@AgentEventObserver.update(event)
        }
    }

}
