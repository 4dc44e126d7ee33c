/*
 * Do-nothing action that returns Unit, for places where an onProceed callback is required.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

internal object RemoteIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure: () -> Unit {
    override fun invoke() = Unit
}
