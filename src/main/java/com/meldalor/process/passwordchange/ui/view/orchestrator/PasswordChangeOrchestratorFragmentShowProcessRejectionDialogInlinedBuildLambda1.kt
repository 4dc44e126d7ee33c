/*
 * Wraps a no-argument callback as a dialog action: invoking it ignores the given IDialog and just
 * runs onProceed.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class PasswordChangeOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(
    private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    override fun invoke(it: IDialog) {
        onProceed()
    }
}
