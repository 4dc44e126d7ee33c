/*
 * Adapts a one-argument function into a LiveData Observer, forwarding each value unchanged.
 */
package com.meldalor.process.depositlimits.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class DepositLimitsOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
