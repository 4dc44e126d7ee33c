/*
 * View model for the completion page. It receives orchestrator states tagged "complete" through
 * the base class. It builds its description from a back-office setting and turns acknowledgement
 * and dismissal into routing events sent to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class PassportDataCompletionCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: IPassportDataCompletionOrchestratorViewModel,
    private val identBackOfficeDataSource: IIdentBackOfficeDataSource
) :
    BasePassportDataCompletionViewModel<PassportDataCompletionViewState.CompleteViewState>(
        rx,
        orchestrator
    ), IPassportDataCompletionCompleteViewModel {

    /**
     * This must equal the tag on the orchestrator's complete states. Otherwise the base filter
     * drops them, and this page never receives a state.
     */
    override val viewStateTag: String = "complete"

    override val completionDescription: StringVO?
        get() {
            // The setting is looked up again on every read. A null setting gives a null
            // description; any other value becomes plain text.
            return identBackOfficeDataSource.getSettingByAlias(
                "completePassportComplete"
            )?.let { StringVO.Plain(it) }
        }

    /**
     * Sends AcknowledgeIdentCompletion to the orchestrator, which owns the routing.
     */
    override fun acknowledgeCompletion(identLevel: IdentLevel) {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.AcknowledgeIdentCompletion)
    }

    /**
     * Sends DismissIdentCompletion to the orchestrator.
     */
    override fun dismissCompletion() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.DismissIdentCompletion)
    }

}
