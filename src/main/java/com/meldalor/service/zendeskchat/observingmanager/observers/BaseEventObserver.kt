/*
 * Shared base for chat data-source observers: each subclass supplies an SDK observer and its
 * subscribe and unsubscribe calls. Events are published through a BehaviorRelay, which replays the
 * latest event to new subscribers. Every read of eventsRelay runs subscribeToEvents again, and
 * detaching happens only through unsubscribeFromEvent.
 */
package com.meldalor.service.zendeskchat.observingmanager.observers

import com.meldalor.service.zendeskchat.contract.IChatEventObserver
import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.service.zendeskchat.observingmanager.IEventObserverCallback
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zopim.android.sdk.api.ZopimChatApi
import com.zopim.android.sdk.data.DataSource
import java.util.Observer

internal abstract class BaseEventObserver<EventClass : ChatObservingEvent, ObserverClass : Observer>
    : IChatEventObserver<EventClass> {

    var eventCallback: IEventObserverCallback? = null

    constructor(eventCallback: IEventObserverCallback? = null) {
        this.eventCallback = eventCallback
    }

    protected val connectionSource: DataSource = ZopimChatApi.getDataSource()

    abstract protected val observer: ObserverClass

    abstract protected fun subscribeToEvents()
    override abstract fun unsubscribeFromEvent()


    private val eventsObserverRelay = BehaviorRelay.create<EventClass>()

    // Requesting the relay also subscribes to the chat data source.
    override val eventsRelay: BehaviorRelay<EventClass>
        get() = eventsObserverRelay
                .also { subscribeToEvents() }

    protected fun acceptEvent(event: EventClass) {
        // Serializes accepts that come from seeding and from SDK callbacks, because a relay does
        // not serialize concurrent accept calls itself.
        synchronized(this) {
            eventsObserverRelay.accept(event)
        }
    }

}
