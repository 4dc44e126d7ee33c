/*
 * Adapts a Kotlin function to an androidx Observer, forwarding each changed value, null included.
 */
package com.meldalor.event.ui.view

import androidx.lifecycle.Observer

internal class EventFragmentSamAndroidxLifecycleObserverClosure0<T> constructor(
    private val function: (T?) -> Unit
) : Observer<T> {

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

}
