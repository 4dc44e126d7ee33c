package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState

// Two view states count as the same page when their tags match.
internal object RemoteIdentOrchestratorFragmentObserveViewStateUpdatesClosure: (RemoteIdentViewState, RemoteIdentViewState) -> Boolean {
    /**
     * Only the tag is compared, so a state with new data but the same tag counts as unchanged and
     * is dropped as a duplicate.
     */
    override fun invoke(state1: RemoteIdentViewState, state2: RemoteIdentViewState) = state1.tag == state2.tag
}
