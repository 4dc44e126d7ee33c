/*
 * Ties Rx subscriptions to a lifecycle: on each start the callback adds subscriptions to one
 * CompositeDisposable, and on each stop they are disposed.
 */
package com.meldalor.core.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

class LifecycleDisposable(
    lifecycleOwner: LifecycleOwner,
    private val subscribeCallback: (CompositeDisposable) -> Unit
) : LifecycleObserver {

    private val compositeDisposable = CompositeDisposable()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        subscribeCallback.invoke(compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // start can add to it again.
        compositeDisposable.clear()
    }
}
