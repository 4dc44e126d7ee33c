package com.meldalor.process.passwordrecovery.ui.view.orchestrator

/**
 * Fallback proceed action for the rejection dialog.
 */
internal object PasswordRecoveryOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {
    override fun invoke() {
        // Действие по умолчанию: ничего не делает
    }
}
