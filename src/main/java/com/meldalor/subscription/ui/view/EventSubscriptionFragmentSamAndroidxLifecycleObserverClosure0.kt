/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to it.
 */
package com.meldalor.subscription.ui.view

import androidx.lifecycle.Observer

internal class EventSubscriptionFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) = function(t)
}
