/*
 * Turns a no-argument callback into a dialog handler that ignores the IDialog it receives and just
 * runs onProceed.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class SimpleIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(
    private val onProceed: () -> Unit,
) : (IDialog) -> Unit {

    override operator fun invoke(it: IDialog) {
        onProceed()
    }
}
