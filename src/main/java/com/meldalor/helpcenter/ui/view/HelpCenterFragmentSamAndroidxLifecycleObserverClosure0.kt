/*
 * Adapts a plain Kotlin function to LiveData's Observer by forwarding each changed value to it.
 */
package com.meldalor.helpcenter.ui.view

import androidx.lifecycle.Observer

internal class HelpCenterFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
