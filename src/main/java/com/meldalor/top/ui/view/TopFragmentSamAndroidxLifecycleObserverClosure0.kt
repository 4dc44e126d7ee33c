/*
 * Adapts a function into an AndroidX Observer and ignores the function's result.
 */
package com.meldalor.top.ui.view

import androidx.lifecycle.Observer

internal class TopFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Any) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
