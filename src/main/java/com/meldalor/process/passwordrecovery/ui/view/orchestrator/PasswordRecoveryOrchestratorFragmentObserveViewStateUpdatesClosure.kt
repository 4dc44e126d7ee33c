/*
 * Compares two view states by their tags alone, so it returns true whenever both carry the same
 * tag, regardless of any other contents they hold.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState

internal object PasswordRecoveryOrchestratorFragmentObserveViewStateUpdatesClosure : (PasswordRecoveryViewState, PasswordRecoveryViewState) -> Boolean {
    override fun invoke(state1: PasswordRecoveryViewState, state2: PasswordRecoveryViewState): Boolean = state1.tag == state2.tag
}
