/*
 * Turns an action into a dialog callback that ignores the dialog it is given and simply runs the
 * action.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class PasswordRecoveryOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(private val onProceed: () -> Unit) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        onProceed()
    }
}
