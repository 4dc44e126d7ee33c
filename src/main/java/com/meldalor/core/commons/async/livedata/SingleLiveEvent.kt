package com.meldalor.core.commons.async.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
open class SingleLiveEvent<T>(private val skipEventsWhenNoObserverIsRegistered: Boolean = false) : MutableLiveData<T>() {

    /**
     * True between setValue and the single delivery that clears it.
     */
    protected val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second observer can still register, but only one of them will see each event.
        if (hasActiveObservers()) {
            Timber.tag(javaClass.simpleName).w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                // compareAndSet lets exactly one wrapped observer consume the pending event.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // With the flag on, a value set while nothing observes is stored but never delivered.
        if (skipEventsWhenNoObserverIsRegistered && !hasActiveObservers()) {
            // do nothing
        } else {
            pending.set(true)
        }
        super.setValue(t)
    }

    /**
     * Emits an event with a null value.
     */
    @MainThread
    fun call() {
        // Goes through setValue, so it marks an event pending like any other value.
        value = null
    }
}
