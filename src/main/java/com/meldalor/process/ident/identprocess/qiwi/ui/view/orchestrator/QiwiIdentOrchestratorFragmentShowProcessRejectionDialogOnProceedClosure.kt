/*
 * No-op action: invoking it does nothing and returns Unit.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

internal object QiwiIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {
    override fun invoke() {
    }
}
