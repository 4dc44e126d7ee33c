package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

/**
 * Process error dialog button click handler:
 * starts a new process when the error is terminal.
 */
internal class ProcessErrorDialogAction2(
    private val isTerminal: Boolean,
    private val fragment: PasswordRecoveryOrchestratorFragment
) : (IDialog) -> Unit {

    /**
     * This has the same body as ProcessErrorDialogAction1, and the dialog argument is unused, so a
     * non-terminal error does nothing here.
     */
    override fun invoke(it: IDialog) {
        // The cast fails at runtime when the fragment's viewModel is not an
        // IPasswordRecoveryOrchestratorViewModel.
        if (isTerminal) {
            (fragment.viewModel as IPasswordRecoveryOrchestratorViewModel).startNewProcess()
        }
    }
}
