/*
 * View model for the completion screen. Through the base class filter it receives only
 * orchestrator states tagged "complete". It turns the user's choice to acknowledge or dismiss into
 * a routing event sent to the shared orchestrator.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class GosuslugiIdentCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: IGosuslugiIdentOrchestratorViewModel
) : BaseGosuslugiIdentViewModel<GosuslugiIdentViewState.CompleteViewState>(rx, orchestrator),
    IGosuslugiIdentCompleteViewModel {
    /**
     * Must equal the tag of the orchestrator's complete state, or the inherited viewState never
     * emits.
     */
    override val viewStateTag = "complete"

    override fun acknowledgeCompletion(identLevel: IdentLevel) {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgeIdentCompletion)
    }

    override fun dismissCompletion() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.DismissIdentCompletion)
    }
}
