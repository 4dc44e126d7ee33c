/*
 * No-op proceed callback: invoking it does nothing.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

internal object CardIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {

    override fun invoke() {
    }
}
