/*
 * Completion page view model: it takes orchestrator states tagged "complete" and turns both user
 * actions into routing events sent back to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class SimpleIdentCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel,
) : ISimpleIdentCompleteViewModel, BaseSimpleIdentViewModel<SimpleIdentViewState.CompleteViewState>(
    rx = rx,
    orchestrator = orchestrator,
) {

    /**
     * Must equal the tag on the orchestrator's completion states, or the base filter passes
     * nothing to this page.
     */
    override val viewStateTag: String = "complete"

    override fun acknowledgeCompletion(identLevel: IdentLevel) {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgeIdentCompletion)
    }

    override fun dismissCompletion() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.DismissIdentCompletion)
    }
}
