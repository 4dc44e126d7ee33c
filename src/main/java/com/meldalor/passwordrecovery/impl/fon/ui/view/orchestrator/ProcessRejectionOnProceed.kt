package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

/** Default process action on process rejection. */
internal object ProcessRejectionOnProceed : () -> Unit {

    /**
     * This is a no-op, so the rejection dialog button only dismisses the dialog.
     */
    override fun invoke() = Unit
}
