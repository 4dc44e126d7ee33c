/*
 * Builds the completion fragment from a CompleteViewState captured at construction, passing its
 * limitationsState on inside a SimpleIdentCompletePayload.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentCompletePayload
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCompleteFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

internal class SimpleIdentOrchestratorFragmentShowCompleteClosure(
    private val viewState: SimpleIdentViewState.CompleteViewState,
) : () -> SimpleIdentCompleteFragment {

    /**
     * Each call makes a new fragment and payload, but both read limitationsState from the same
     * state given to the constructor.
     */
    override operator fun invoke(): SimpleIdentCompleteFragment {
        return SimpleIdentCompleteFragment.instantiate(
            SimpleIdentCompletePayload(
                viewState.limitationsState,
            ),
        )
    }
}
