/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each changed value, possibly null.
 */
package com.meldalor.navigator.ui.view

import androidx.lifecycle.Observer

internal class NavigatorActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T?) = function(t)
}
