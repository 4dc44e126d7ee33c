package com.meldalor.android.async.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware [LiveData] that sends an update to the [Observer] only once.
 *
 * There may be multiple observers registered, but the only one will be notified about change.
 *
 * Note that only one observer is going to be notified of changes.
 *
 * @param skipEventsWhenNoObserverIsRegistered If true value post will should have effect only if there is an observer
 * that can change, otherwise the event will be skipped. If false the event will be cached.
 */
open class SingleLiveEvent<T>(
        private val skipEventsWhenNoObserverIsRegistered: Boolean = false
) : MutableLiveData<T>() {

    /** Set to `true` when a value is waiting to be delivered to an observer. */
    protected val pending = AtomicBoolean(false)

    /**
     * Wraps the observer so it fires only when a value is pending; the first observer to consume
     * the flag clears it, and the others get nothing.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(javaClass.simpleName, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer { data ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(data)
            }
        })
    }

    /**
     * In skip mode, a value set with no active observer is stored but not marked pending, so it is
     * never delivered later.
     */
    @MainThread
    override fun setValue(t: T?) {
        if (!skipEventsWhenNoObserverIsRegistered || hasActiveObservers()) {
            pending.set(true)
        }

        super.setValue(t)
    }

    /** Used for cases where T is Void, to make calls cleaner. */
    @MainThread
    fun call() = setValue(null)
}
