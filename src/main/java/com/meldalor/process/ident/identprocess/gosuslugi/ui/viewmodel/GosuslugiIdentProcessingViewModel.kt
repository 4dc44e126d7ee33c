/*
 * View model for the processing screen that adds only its tag to the base class, so it republishes
 * each orchestrator state tagged "processing".
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

class GosuslugiIdentProcessingViewModel(
    rx: RxEnvironment,
    orchestrator: IGosuslugiIdentOrchestratorViewModel
) : BaseGosuslugiIdentViewModel<GosuslugiIdentViewState.ProcessingViewState>(rx, orchestrator),
    IGosuslugiIdentProcessingViewModel {
    override val viewStateTag = "processing"
}
