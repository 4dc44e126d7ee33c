/*
 * Compares two view states by their tag alone, so a caller using this as an equality test treats
 * same-tag states as unchanged.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState

internal object PasswordChangeOrchestratorFragmentObserveViewStateUpdatesClosure : (PasswordChangeViewState, PasswordChangeViewState) -> Boolean {

    override fun invoke(state1: PasswordChangeViewState, state2: PasswordChangeViewState): Boolean {
        return state1.tag == state2.tag
    }
}
