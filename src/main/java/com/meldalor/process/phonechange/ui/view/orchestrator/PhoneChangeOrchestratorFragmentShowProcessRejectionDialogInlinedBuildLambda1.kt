/*
 * Adapts a no-argument action to a dialog callback, ignoring the dialog and just running
 * onProceed.
 */
package com.meldalor.process.phonechange.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

internal class PhoneChangeOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(private val onProceed: () -> Unit) :
    (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) = onProceed.invoke()
}
