package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

/**
 * Process error dialog button click handler:
 * starts a new process when the error is terminal.
 */
internal class ProcessErrorDialogAction1(
    private val isTerminal: Boolean,
    private val fragment: PasswordRecoveryOrchestratorFragment
) : (IDialog) -> Unit {

    /**
     * The dialog argument is ignored, and a non-terminal error only closes the dialog without
     * touching the process.
     */
    override fun invoke(it: IDialog) {
        // The viewModel cast throws ClassCastException if the fragment's view model does not
        // implement the orchestrator interface.
        if (isTerminal) {
            (fragment.viewModel as IPasswordRecoveryOrchestratorViewModel).startNewProcess()
        }
    }
}
