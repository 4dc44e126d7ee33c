/*
 * View model for the completion page. It follows orchestrator states tagged "complete" and turns
 * each of the two user actions into a routing event sent to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class QiwiIdentCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: IQiwiIdentOrchestratorViewModel
) : BaseQiwiIdentViewModel<QiwiIdentViewState.CompleteViewState>(rx, orchestrator), IQiwiIdentCompleteViewModel {
    /**
     * This must equal the tag of the orchestrator's complete state. Otherwise the base filter
     * passes no states and viewState never emits.
     */
    override val viewStateTag: String = "complete"

    override fun dismissCompletion() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.DismissIdentCompletion)
    }

    override fun acknowledgeCompletion(identLevel: IdentLevel) {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgeIdentCompletion)
    }

}
