/*
 * Adapts a Kotlin function to a LiveData Observer by casting it to accept Any? and forwarding each
 * changed value to it.
 */
package com.meldalor.responsiblegaming.ui.view

import androidx.lifecycle.Observer

internal class SessionLimitsFragmentSamAndroidxLifecycleObserverClosure0<T>(function: (T) -> Unit): Observer<T> {

    private val function: (Any?) -> Unit

    init {
        @Suppress("UNCHECKED_CAST")
        this.function = function as (Any?) -> Unit
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
