/*
 * Adapts a plain action into a dialog callback: the dialog is ignored and onProceed runs.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import com.meldalor.dialog.android.api.IDialog

internal class ProcessRejectionDialogCallback(
        private val onProceed: (() -> Unit)
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        onProceed()
    }

}
