/*
 * Turns a no-argument callback into a dialog handler that ignores the dialog it receives and
 * simply runs the callback.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class SignUpOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(
    private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    override fun invoke(it: IDialog) {
        onProceed.invoke()
    }
}
