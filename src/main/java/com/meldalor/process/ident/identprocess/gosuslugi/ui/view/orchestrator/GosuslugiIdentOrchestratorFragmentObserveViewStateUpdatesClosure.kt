/*
 * Compares two Gosuslugi ident view states by tag alone, so two states tagged "complete" with
 * different contents still yield true.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

internal object GosuslugiIdentOrchestratorFragmentObserveViewStateUpdatesClosure :
    Function2<GosuslugiIdentViewState, GosuslugiIdentViewState, Boolean> {
    override fun invoke(
        state1: GosuslugiIdentViewState,
        state2: GosuslugiIdentViewState
    ) =
        state1.tag == state2.tag
}
