/*
 * Adapts a function to a LiveData Observer, forwarding each value, null included, to it.
 */
package com.meldalor.payments.ui.view.child

import androidx.lifecycle.Observer

internal class DepositFragmentSamAndroidxLifecycleObserverClosure0<T>(
        private val function: (T?) -> Any
) : Observer<T> {

    override fun onChanged(t: T?) {
        function(t)
    }

}
