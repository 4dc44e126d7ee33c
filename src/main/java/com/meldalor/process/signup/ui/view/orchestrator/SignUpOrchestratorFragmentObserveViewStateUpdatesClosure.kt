/*
 * Treats two view states as the same when their tags are equal, ignoring every other property they
 * carry.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpViewState

internal object SignUpOrchestratorFragmentObserveViewStateUpdatesClosure : (SignUpViewState, SignUpViewState) -> Boolean {

    override fun invoke(state1: SignUpViewState, state2: SignUpViewState): Boolean {
        return state1.tag == state2.tag
    }
}
