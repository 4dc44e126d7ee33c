/*
 * Creates a new new-password fragment through its instantiate factory on every invocation, from a
 * singleton that keeps no state.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryNewPassFragment

internal object PasswordRecoveryOrchestratorFragmentSetPasswordFragmentClosure : () -> PasswordRecoveryNewPassFragment {
    override fun invoke(): PasswordRecoveryNewPassFragment = PasswordRecoveryNewPassFragment.instantiate()
}
