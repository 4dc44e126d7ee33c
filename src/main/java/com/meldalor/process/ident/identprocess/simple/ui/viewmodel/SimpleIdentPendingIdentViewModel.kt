/*
 * Backs the screen shown while identification is pending. Its one action, acknowledge, hands
 * AcknowledgePendingIdent to the orchestrator, which decides where to route next.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class SimpleIdentPendingIdentViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel
) : BaseSimpleIdentViewModel<SimpleIdentViewState.PendingIdentViewState>(rx, orchestrator),
    ISimpleIdentPendingIdentViewModel {
    override val viewStateTag = "pendingIdent"

    override fun acknowledge() {
        orchestrator.acceptRoutingEvent(
            IdentRoutingEvent.AcknowledgePendingIdent
        )
    }

    /**
     * Left empty, so incoming pending-ident states change nothing on this screen.
     */
    override fun updateState(state: SimpleIdentViewState.PendingIdentViewState) {
    }
}
