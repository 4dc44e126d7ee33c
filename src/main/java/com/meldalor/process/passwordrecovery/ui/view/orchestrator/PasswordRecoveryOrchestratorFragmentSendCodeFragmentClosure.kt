/*
 * Creates a new send-code fragment through its instantiate factory on every invocation, from a
 * singleton that keeps no state.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoverySendCodeFragment

internal object PasswordRecoveryOrchestratorFragmentSendCodeFragmentClosure : () -> PasswordRecoverySendCodeFragment {
    override fun invoke(): PasswordRecoverySendCodeFragment = PasswordRecoverySendCodeFragment.instantiate()
}
