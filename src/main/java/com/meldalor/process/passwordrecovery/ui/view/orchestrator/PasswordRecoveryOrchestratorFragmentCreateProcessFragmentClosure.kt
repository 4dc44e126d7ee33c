/*
 * Supplies a freshly instantiated create-process fragment on every call, as a stateless singleton
 * usable wherever a no-argument factory is expected.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryCreateProcessFragment

internal object PasswordRecoveryOrchestratorFragmentCreateProcessFragmentClosure : () -> PasswordRecoveryCreateProcessFragment {
    override fun invoke(): PasswordRecoveryCreateProcessFragment = PasswordRecoveryCreateProcessFragment.instantiate()
}
