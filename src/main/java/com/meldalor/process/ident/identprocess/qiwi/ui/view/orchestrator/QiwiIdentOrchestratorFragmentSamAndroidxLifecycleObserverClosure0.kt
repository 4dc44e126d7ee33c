/*
 * Adapts a Kotlin function to an androidx Observer: each emitted value, null included, is passed
 * on, and the function's result is dropped.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import androidx.lifecycle.Observer

internal class QiwiIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Any) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
