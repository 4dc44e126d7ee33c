/*
 * Compares two view states by tag alone: two states both tagged "complete" give true even when
 * their other fields differ.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

internal object QiwiIdentOrchestratorFragmentObserveViewStateUpdatesClosure : (QiwiIdentViewState, QiwiIdentViewState) -> Boolean {
    override fun invoke(state1: QiwiIdentViewState, state2: QiwiIdentViewState): Boolean {
        return state1.tag == state2.tag
    }
}
