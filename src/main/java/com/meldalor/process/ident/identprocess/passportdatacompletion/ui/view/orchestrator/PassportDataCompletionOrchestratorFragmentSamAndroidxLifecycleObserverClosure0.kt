/*
 * Adapts a plain Kotlin function to the androidx lifecycle Observer interface, passing each
 * changed value, including null, straight to it.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class PassportDataCompletionOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(private val function: (value: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
