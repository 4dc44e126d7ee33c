/*
 * Represents the processing step of the QIWI identification flow. It adds nothing to the shared
 * base view model except its ProcessingViewState type, the "processing" view-state tag and its own
 * interface.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

class QiwiIdentProcessingViewModel(
    rx: RxEnvironment,
    orchestrator: IQiwiIdentOrchestratorViewModel
):
    BaseQiwiIdentViewModel<QiwiIdentViewState.ProcessingViewState>(rx, orchestrator),
    IQiwiIdentProcessingViewModel {

    override val viewStateTag = "processing"
}
