/*
 * Lifecycle helpers: one adds an observer that runs an action the first time a chosen event
 * arrives and then detaches, the other checks for the STARTED or RESUMED state.
 */
package com.meldalor.core.util.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun Lifecycle.runOnceOnEvent(tiggerOnEvent: Lifecycle.Event, action: () -> Unit) {
  addObserver(object : LifecycleObserver {
      @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
      fun onAnyEvent(source: LifecycleOwner, event: Lifecycle.Event) {
          if(tiggerOnEvent == event) {
              // The observer detaches before action runs, so the action fires only once even if it
              // causes further lifecycle events.
              removeObserver(this)
              action()
          }
          }
  })
}

fun Lifecycle.isStartedOrResumed(): Boolean =
    currentState == Lifecycle.State.RESUMED || currentState == Lifecycle.State.STARTED
