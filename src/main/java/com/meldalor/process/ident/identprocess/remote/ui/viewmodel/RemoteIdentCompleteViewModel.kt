/*
 * Completion page view model: it shows orchestrator states tagged "complete" and turns both user
 * actions into routing events sent to the orchestrator, either acknowledging or dismissing the
 * finished identification.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class RemoteIdentCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: IRemoteIdentOrchestratorViewModel
): BaseRemoteIdentViewModel<RemoteIdentViewState.CompleteViewState>(rx, orchestrator), IRemoteIdentCompleteViewModel {

    /**
     * This must match the tag on the completion state, otherwise viewState never emits.
     */
    override val viewStateTag: String = "complete"

    override fun acknowledgeCompletion() = orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgeIdentCompletion)
    override fun dismissCompletion() = orchestrator.acceptRoutingEvent(IdentRoutingEvent.DismissIdentCompletion)
}
