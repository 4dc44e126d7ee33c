/*
 * Exposes the whole app as one LifecycleOwner by counting activity start and stop callbacks. It is
 * started while at least one activity is started and stopped once none is. Nothing is dispatched
 * until register() attaches the listener to the application, and the other activity callbacks are
 * ignored.
 */
package com.meldalor.core.commons.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.atomic.AtomicInteger

@Deprecated("Must be replaced with an activity lifecycle")
class ApplicationLifecycleOwner(private val application: Application) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    private val listener = Listener()

    fun register() {
        application.registerActivityLifecycleCallbacks(listener)
    }

    override fun getLifecycle(): Lifecycle = registry

    private fun start() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    private fun stop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private inner class Listener : Application.ActivityLifecycleCallbacks {

        /**
         * Counts the currently started activities. Moving from A to B gives starts of 1 and 2,
         * then A's stop brings it to 1, so no ON_STOP fires between screens.
         */
        private val activitiesCounter = AtomicInteger()

        override fun onActivityStarted(activity: Activity) {
            if (activitiesCounter.incrementAndGet() == 1) {
                start()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Using <= 0 means a count pushed below zero still sends ON_STOP.
            if (activitiesCounter.decrementAndGet() <= 0) {
                stop()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // ignored
        }

        override fun onActivityDestroyed(activity: Activity) {
            // ignored
        }

        override fun onActivityPaused(activity: Activity) {
            // ignored
        }

        override fun onActivityResumed(activity: Activity) {
            // ignored
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // ignored
        }
    }
}
