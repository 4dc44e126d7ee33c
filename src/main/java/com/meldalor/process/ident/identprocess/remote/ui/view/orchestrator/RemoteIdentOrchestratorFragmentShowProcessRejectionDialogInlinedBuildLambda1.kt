/*
 * Dialog callback that ignores the dialog it receives and runs the onProceed action it was built
 * with.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class RemoteIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(private val onProceed: () -> Unit): (IDialog) -> Unit {
    override fun invoke(it: IDialog) = onProceed()
}
