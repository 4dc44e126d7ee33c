/*
 * Dialog callback that ignores the dialog argument and calls the stored onProceed action each time
 * it is invoked.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class RemoteIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda2(private val onProceed: () -> Unit): (IDialog) -> Unit {
    override fun invoke(it: IDialog) = onProceed()
}
