/*
 * Fragment factory for the completion screen that holds a complete view state and, when invoked,
 * wraps its limitations state in a payload for the fragment.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentCompletePayload
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCompleteFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState

internal class CardIdentOrchestratorFragmentShowCompleteClosure(
        private val viewState: CardIdentViewState.CompleteViewState
) : () -> CardIdentCompleteFragment {

    /**
     * limitationsState is read from the held state when invoked, not at construction.
     */
    override fun invoke(): CardIdentCompleteFragment =
        CardIdentCompleteFragment.instantiate(
                CardIdentCompletePayload(viewState.limitationsState)
        )
}
