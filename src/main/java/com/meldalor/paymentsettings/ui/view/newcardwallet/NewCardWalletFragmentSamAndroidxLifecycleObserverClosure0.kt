/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding each value and discarding the
 * result.
 */
package com.meldalor.paymentsettings.ui.view.newcardwallet

import androidx.lifecycle.Observer

internal class NewCardWalletFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Any?): Observer<Any> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
