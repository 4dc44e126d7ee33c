/*
 * Dialog callback that ignores the dialog it is given and runs the onProceed action supplied at
 * construction.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class QiwiIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(private val onProceed: () -> Unit) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        onProceed()
    }
}
