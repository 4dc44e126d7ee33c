package com.meldalor.process.ident.identprocess.simple.ui.view

import androidx.lifecycle.Observer

/**
 * Adapts regular Kotlin lambda function to the [Observer] interface
 */
internal class SimpleIdentCreateProcessFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    /**
     * Every emitted value, null included when T allows it, is passed straight to the wrapped
     * function with no filtering.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
