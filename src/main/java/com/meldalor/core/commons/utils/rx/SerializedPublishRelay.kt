package com.meldalor.core.commons.utils.rx

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * [Relay] which multicast behavior via [PublishRelay]. All accepts synchronized via [Relay.toSerialized].
 *
 * Do not cache any supertype of this type, just [Relay].
 */
class SerializedPublishRelay<T : Any>(_relay: PublishRelay<T>) : Relay<T>() {

    companion object {
        /**
         * Creates a [SerializedPublishRelay] without any initial value which multicast value to current observers.
         * The relay is thread safe.
         */
        fun <T : Any> create() = SerializedPublishRelay(PublishRelay.create<T>())
    }

    /**
     * Wrapping once here means every accept on this instance shares one serializer, so concurrent
     * calls never interleave emissions.
     */
    private val relay = _relay.toSerialized()

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun accept(value: T): Unit = relay.accept(value)

    /**
     * Observers only receive values accepted after they subscribe; nothing is replayed.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        relay.subscribe(observer)
    }
}
