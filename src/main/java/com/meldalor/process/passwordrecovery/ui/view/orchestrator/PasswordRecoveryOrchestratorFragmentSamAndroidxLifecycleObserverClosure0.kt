/*
 * Adapts a plain Kotlin function to an androidx lifecycle Observer, passing each changed value
 * straight to that function.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class PasswordRecoveryOrchestratorFragmentSamAndroidxLifecycleObserverClosure0<T: Any?>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
