package com.meldalor.process.signup.ui.view.orchestrator

internal object SignUpOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {
    /**
     * Default callback for the rejection dialog when no further action is wanted.
     */
    override fun invoke() {
        // Proceeding needs no extra action
    }
}
