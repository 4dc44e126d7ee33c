/*
 * Compares two view states by their tag alone, so two states with equal tags give true even when
 * their other fields differ.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

internal object SimpleIdentOrchestratorFragmentObserveViewStateUpdatesClosure :
    (SimpleIdentViewState, SimpleIdentViewState) -> Boolean {

    override operator fun invoke(state1: SimpleIdentViewState, state2: SimpleIdentViewState): Boolean {
        return state1.tag == state2.tag
    }
}
