/*
 * Adapts a plain Kotlin function to an androidx Observer, passing each onChanged value to it and
 * discarding its result.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class PasswordChangeOrchestratorFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Any?
) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }
}
