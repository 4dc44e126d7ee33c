/*
 * Wraps a getter and setter pair so that each set also pushes the value to a BehaviorRelay, which
 * replays the latest value to new subscribers.
 */
package com.meldalor.data

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class DefaultObservableAccessor<T : Any>(private val getter: () -> T, private val setter: (T) -> Unit) : ObservableAccessor<T> {

    /**
     * Seeded from the getter at construction; writes that bypass set are never emitted.
     */
    private val relay = BehaviorRelay.createDefault<T>(get())

    override val observable: Observable<T> = relay

    override fun get() = getter()

    override fun set(data: T) {
        setter(data)
        relay.accept(data)
    }

    override fun update(block: (T) -> T) {
        set(block(get()))
    }
}
