package com.meldalor.core.commons.utils.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * [Relay] wrapper which stores an initial value and wraps [BehaviorRelay]. All accepts synchronized
 * via [Relay.toSerialized] with additional distinct check via [distinctUntilChanged] (act like
 * [ObservableSource::distinctUntilChanged] operator does). By default false. Subscriber receives
 * an initial value upon subscription.
 *
 * Do not cache any supertype of this type, just [Relay].
 */
class SerializedBehaviorRelay<T : Any>(
        private val _relay: BehaviorRelay<T>,
        private val distinctUntilChanged: Boolean = false
) : Relay<T>() {

    companion object {
        /**
         * Creates a [SerializedBehaviorRelay] which publishes the last accepted value to current and future
         * Observers.
         * The relay is thread safe.
         */
        fun <T : Any> create(distinctUntilChanged: Boolean = false) = SerializedBehaviorRelay<T>(
                _relay = BehaviorRelay.create(),
                distinctUntilChanged = distinctUntilChanged
        )

        /**
         * Creates a [SerializedBehaviorRelay] which publishes the accepted or default value to current and
         * future Observers.
         * The relay is thread safe.
         *
         * @param defaultValue the value that will be published initially
         */
        fun <T : Any> createDefault(
                defaultValue: T,
                distinctUntilChanged: Boolean = false
        ) = SerializedBehaviorRelay(
                _relay = BehaviorRelay.createDefault(defaultValue),
                distinctUntilChanged = distinctUntilChanged
        )
    }

    /**
     * Accepts go through this serialized view so concurrent callers are delivered one at a time;
     * reads still use the underlying relay.
     */
    private val relay = _relay.toSerialized()

    /**
     * Null until the first accept when built by create; createDefault starts it at the default
     * value.
     */
    val value: T?
        get() = _relay.value

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun accept(value: T) {
        // The serialized relay orders accepts by itself; only the distinct check needs the lock, so
        // that the compare and the accept are one step.
        if (!distinctUntilChanged) {
            relay.accept(value)
            return
        }
        // With distinct checking on, a value equal to the current one is dropped, so subscribers
        // never see the same value twice in a row.
        synchronized(this) {
            if (this.value != value) {
                relay.accept(value)
            }
        }
    }

    /**
     * Subscribing through the serialized view hands each new observer the latest stored value
     * first, if there is one.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        relay.subscribe(observer)
    }
}
