/*
 * Adapts a no-argument proceed callback to a dialog handler; the dialog passed in is ignored.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class CardIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(
        private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) = onProceed()
}
