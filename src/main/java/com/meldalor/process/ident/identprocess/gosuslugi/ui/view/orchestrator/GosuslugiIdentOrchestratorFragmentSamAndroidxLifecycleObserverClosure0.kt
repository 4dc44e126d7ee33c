package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import androidx.lifecycle.Observer

/** Обёртка, передающая каждое значение [Observer] в заданную функцию */
internal class GosuslugiIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * Every value passes through unchanged, including repeated values and, for nullable T, null.
     */
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
