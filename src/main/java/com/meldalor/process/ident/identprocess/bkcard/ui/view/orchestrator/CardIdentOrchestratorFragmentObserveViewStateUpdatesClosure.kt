/*
 * Equality test for two card ident view states that looks only at their tags.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState

internal object CardIdentOrchestratorFragmentObserveViewStateUpdatesClosure :
    (CardIdentViewState, CardIdentViewState) -> Boolean {

    override fun invoke(state1: CardIdentViewState, state2: CardIdentViewState): Boolean {
        // Other fields are ignored, even if they differ.
        return state1.tag == state2.tag
    }
}
