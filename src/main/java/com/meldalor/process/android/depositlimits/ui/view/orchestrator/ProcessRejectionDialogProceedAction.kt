/*
 * Dialog callback that ignores the dialog it receives and only runs the proceed action it was
 * built with.
 */
package com.meldalor.process.android.depositlimits.ui.view.orchestrator

import com.meldalor.dialog.android.api.IDialog

internal class ProcessRejectionDialogProceedAction(
    private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        onProceed()
    }
}
