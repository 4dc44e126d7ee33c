/*
 * No-argument callback whose invocation does nothing at all.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

internal object PasswordChangeOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
