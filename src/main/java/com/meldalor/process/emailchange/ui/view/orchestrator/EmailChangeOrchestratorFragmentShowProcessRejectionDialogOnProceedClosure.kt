package com.meldalor.process.emailchange.ui.view.orchestrator

/**
 * Реализация [kotlin.jvm.functions.Function0] не выполняющая никаких действий.
 *
 */
internal object EmailChangeOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {

    /**
     * Ничего не делает.
     *
     */
    override fun invoke() = Unit
}
