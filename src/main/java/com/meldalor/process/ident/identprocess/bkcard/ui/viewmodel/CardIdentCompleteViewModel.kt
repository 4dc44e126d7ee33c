/*
 * Completion page view model: it sees only orchestrator states tagged "complete" and turns the
 * user's acknowledge or dismiss action into a routing event sent to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class CardIdentCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: ICardIdentOrchestratorViewModel
) : BaseCardIdentViewModel<CardIdentViewState.CompleteViewState>(rx, orchestrator),
        ICardIdentCompleteViewModel {

    /**
     * Must match the tag on complete view states, or the base filter passes none of them.
     */
    override val viewStateTag: String = "complete"

    override fun acknowledgeCompletion() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgeIdentCompletion)
    }

    override fun dismissCompletion() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.DismissIdentCompletion)
    }
}
