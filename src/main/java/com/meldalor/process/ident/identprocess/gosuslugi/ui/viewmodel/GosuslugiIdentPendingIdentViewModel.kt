/*
 * View model for the pending-ident screen. It sees only orchestrator states tagged "pendingIdent",
 * and on acknowledge it sends AcknowledgePendingIdent to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class GosuslugiIdentPendingIdentViewModel(
    rx: RxEnvironment,
    orchestrator: IGosuslugiIdentOrchestratorViewModel
) : BaseGosuslugiIdentViewModel<GosuslugiIdentViewState.PendingIdentViewState>(rx, orchestrator),
    IGosuslugiIdentPendingIdentViewModel {
    override val viewStateTag = "pendingIdent"

    /**
     * Incoming pending states need no handling here; the screen follows the inherited viewState.
     */
    override fun updateState(state: GosuslugiIdentViewState.PendingIdentViewState) {
        // Ничего не делаем
    }

    override fun acknowledge() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgePendingIdent)
    }
}
