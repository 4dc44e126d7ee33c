/*
 * Wraps a Kotlin function as a lifecycle Observer, handing every changed value, null included,
 * straight to that function.
 */
package com.meldalor.helpcenter.ui.view

import androidx.lifecycle.Observer

internal class HelpCenterSearchFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T?) -> Unit) : Observer<T> {

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
