/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each changed value to it and
 * discarding its result.
 */
package com.meldalor.ui.view.activity

import androidx.lifecycle.Observer

internal class NavigatorActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Any) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
