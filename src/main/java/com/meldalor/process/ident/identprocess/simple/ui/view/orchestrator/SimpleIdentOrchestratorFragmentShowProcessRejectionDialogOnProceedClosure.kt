/*
 * A no-argument function that does nothing when invoked.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

internal object SimpleIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {

    override operator fun invoke() = Unit
}
