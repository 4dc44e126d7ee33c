/*
 * View model for the processing page. It only supplies its tag, so the base class's default
 * createStatesFlow passes each matching orchestrator state straight through.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel

class PassportDataCompletionProcessingViewModel(
    rx: RxEnvironment,
    orchestrator: IPassportDataCompletionOrchestratorViewModel
) :
    BasePassportDataCompletionViewModel<PassportDataCompletionViewState.ProcessingViewState>(
        rx,
        orchestrator
    ), IPassportDataCompletionProcessingViewModel {

    /**
     * This must equal the tag on the orchestrator's processing states, or none of them reach this
     * page.
     */
    override val viewStateTag: String = "processing"

}
