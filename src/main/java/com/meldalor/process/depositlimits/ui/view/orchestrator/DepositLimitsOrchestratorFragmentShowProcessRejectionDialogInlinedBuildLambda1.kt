/*
 * Dialog callback that ignores the dialog it receives and runs the stored onProceed action.
 */
package com.meldalor.process.depositlimits.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class DepositLimitsOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(private val onProceed: () -> Unit) : Function1<IDialog, Unit> {
    override fun invoke(it: IDialog) {
        onProceed()
    }
}
