/*
 * Gives a feature its own LifecycleOwner that follows the view lifecycle but is also switched by a
 * Boolean LiveData. When the view starts, the attach LiveData is observed with the view owner:
 * true moves the feature lifecycle to started, false back to created. Stopping the view stops the
 * feature, and destroying the view destroys it. Anything observed through lifecycleOwner is
 * therefore active only while the view is started and the feature is attached.
 */
package com.meldalor.core.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

open class BaseAttachableFeature(
    attachLiveData: LiveData<Boolean>,
    viewLifecycleOwner: LifecycleOwner
) {
    val lifecycleOwner = OwnLifecycleOwner(attachLiveData, viewLifecycleOwner)

    class OwnLifecycleOwner(
        private val attachLiveData: LiveData<Boolean>,
        private val viewLifecycleOwner: LifecycleOwner
    ) : LifecycleOwner, LifecycleObserver {

        // Starts in INITIALIZED; only the handlers below move it.
        private val manualLifecycle = LifecycleRegistry(this)

        init {
            viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun getLifecycle(): Lifecycle {
            return manualLifecycle
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            attachLiveData.observe(
                viewLifecycleOwner,
                Observer<Boolean> { isAttached ->
                    if (isAttached) {
                        // After a view restart this runs again with the latest value, because
                        // LiveData redelivers it to an observer that becomes active.
                        manualLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    } else {
                        manualLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    }
                })
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            manualLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        // Moves the feature lifecycle to destroyed with the view, so observers bound to it are removed;
        // a feature whose view never started is first moved out of INITIALIZED, which cannot go to
        // destroyed directly.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            manualLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            manualLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }
}
