/*
 * Calls the fragment's terminateProcess when invoked with isTerminal true; a false flag makes it a
 * no-op, matching the other two error callbacks.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import com.meldalor.dialog.android.api.IDialog

internal class ProcessErrorDialogCallback3(
        private val isTerminal: Boolean,
        private val fragment: PasswordChangeOrchestratorFragment
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        if (isTerminal) {
            fragment.terminateProcess()
        }
    }

}
