/*
 * Callback that ends the flow by calling terminateProcess on the captured orchestrator fragment
 * each time it is invoked.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

internal class PassportDataCompletionOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1x1(private val fragment: PassportDataCompletionOrchestratorFragment) : () -> Unit {
    override fun invoke() {
        fragment.terminateProcess()
    }
}
