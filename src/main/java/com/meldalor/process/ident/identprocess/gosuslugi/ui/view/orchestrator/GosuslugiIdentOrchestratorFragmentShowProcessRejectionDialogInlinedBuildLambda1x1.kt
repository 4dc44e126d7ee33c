/*
 * Callback that ends the ident process by calling terminateProcess on the orchestrator fragment it
 * holds.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

internal class GosuslugiIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1x1(
    private val fragment: GosuslugiIdentOrchestratorFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.terminateProcess()
    }
}
