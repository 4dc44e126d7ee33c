/*
 * Adapts a plain callback into a dialog button handler.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.dialog.android.api.IDialog

/**
 * Process rejection dialog button click handler.
 */
internal class ProcessRejectionDialogAction(
    private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    /**
     * The dialog argument is ignored; only onProceed runs.
     */
    override fun invoke(it: IDialog) =
        onProceed()
}
