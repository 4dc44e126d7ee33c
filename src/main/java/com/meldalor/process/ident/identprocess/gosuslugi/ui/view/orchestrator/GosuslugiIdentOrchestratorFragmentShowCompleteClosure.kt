/*
 * Builds the completion fragment from a complete view state given at construction, wrapping that
 * state's limitations in a completion payload.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentCompletePayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

internal class GosuslugiIdentOrchestratorFragmentShowCompleteClosure(
    private val viewState: GosuslugiIdentViewState.CompleteViewState
) : Function0<GosuslugiIdentCompleteFragment> {
    /**
     * Only limitationsState reaches the fragment; other fields of the state are not passed on.
     */
    override fun invoke() =
        GosuslugiIdentCompleteFragment.instantiate(
            GosuslugiIdentCompletePayload(viewState.limitationsState)
        )
}
