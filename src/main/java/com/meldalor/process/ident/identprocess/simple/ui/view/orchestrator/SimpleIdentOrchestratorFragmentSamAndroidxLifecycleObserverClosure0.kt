/*
 * Adapts a plain (T) -> Unit function into a LiveData Observer, forwarding each changed value to
 * it as is.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class SimpleIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }
}
