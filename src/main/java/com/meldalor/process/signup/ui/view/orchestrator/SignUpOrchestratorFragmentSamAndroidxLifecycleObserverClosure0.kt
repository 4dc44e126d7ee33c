/*
 * Adapts a plain Kotlin function into an androidx Observer by passing each changed value straight
 * to it.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class SignUpOrchestratorFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
