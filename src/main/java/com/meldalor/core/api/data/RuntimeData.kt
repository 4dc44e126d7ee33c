/*
 * A string-keyed mutable map that stores everything in the wrapped map and adds typed getters and
 * per-key change streams. Its put, remove and clear overrides push the new value, or None, to any
 * relay registered for that key. observe registers a shared relay per key and counts its
 * subscribers. When the count drops to zero, the relay is dropped.
 */
package com.meldalor.core.api.data

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class RuntimeData(private val map: MutableMap<String, Any>) : MutableMap<String, Any> by map {

    /**
     * A safe cast gives null for a value of another type, so an Int stored under the key reads as
     * null here.
     */
    fun getString(key: String): String? {
        return get(key) as? String
    }

    fun getString(key: String, defaultValue: String): String {
        return getString(key) ?: defaultValue
    }

    fun getBoolean(key: String): Boolean? {
        return get(key) as? Boolean
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getBoolean(key) ?: defaultValue
    }

    fun getInt(key: String): Int? {
        return get(key) as? Int
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getInt(key) ?: defaultValue
    }

    /**
     * The reified cast checks the real type at runtime, so a missing key and a type mismatch both
     * return null.
     */
    inline fun <reified T> getObject(key: String): T? {
        return get(key) as? T
    }

    private class KeyObserver(val relay: Relay<Optional<Any>>, val observersCounter: AtomicInteger)

    private val observers = Collections.synchronizedMap(HashMap<String, KeyObserver>())

    /**
     * Emits the value held at subscription time (None if the key is absent), then each later put,
     * remove or clear for this key. doFinally releases the count on completion, error or dispose.
     */
    fun observe(key: String): Observable<Optional<Any>> {
        return Observable.fromCallable { incObserver(key) }
            .flatMap<Optional<Any>> { it.relay as ObservableSource<Optional<Any>> }
            .doFinally { decObserver(key) }
            .startWith(Observable.fromCallable { get(key).toOptional() })
    }

    /**
     * Lookup, insert and increment run under the map's lock, so concurrent first subscribers
     * share one relay.
     */
    private fun incObserver(key: String): KeyObserver {
        synchronized(observers) {
            var observer = observers[key]
            if (observer == null) {
                observer = KeyObserver(PublishRelay.create(), AtomicInteger(0))
                observers[key] = observer
            }
            observer.observersCounter.incrementAndGet()
            return observer
        }
    }

    /**
     * Example: two subscribers leave the count at 2. The first dispose drops it to 1 and the
     * second to 0, which removes the entry, so a later observe creates a fresh relay.
     */
    private fun decObserver(key: String) {
        synchronized(observers) {
            val observer = observers[key] ?: return
            val existedObservers = observer.observersCounter.decrementAndGet()
            if (existedObservers == 0)
                observers.remove(key)
        }
    }

    override fun put(key: String, value: Any): Any? {
        val previousValue = map.put(key, value)
        // Subscribers are notified only after the map is updated, so one reading the map sees the
        // new value.
        observers[key]?.relay?.accept(value.toOptional())
        return previousValue
    }

    override fun remove(key: String): Any? {
        val removedValue = map.remove(key)
        // None is emitted even when the key held nothing.
        observers[key]?.relay?.accept(None)
        return removedValue
    }

    override fun clear() {
        map.clear()
        synchronized(observers) {
            // Every registered key gets None, and the relays stay registered, so subscribers keep
            // receiving later puts.
            observers.values.forEach { it.relay.accept(None) }
        }
    }

    inline fun <reified T : Any> getObject(key: String, defaultValue: T): T {
        return get(key) as? T ?: defaultValue
    }

    companion object {
        const val KEY_IS_GOLD_BET_ON: String = "gold_bet_on"
    }
}
