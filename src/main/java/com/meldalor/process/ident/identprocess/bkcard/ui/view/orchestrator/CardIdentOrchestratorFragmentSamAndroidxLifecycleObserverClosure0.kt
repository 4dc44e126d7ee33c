/*
 * Adapts a Kotlin function into a lifecycle Observer, forwarding each changed value, nullable, to
 * it.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class CardIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val block: (T?) -> Unit
) : Observer<T> {

    override fun onChanged(t: T?) = block(t)
}
