/*
 * Declares a view model typed to ProcessingViewState that takes all its behaviour from
 * BaseSimpleIdentViewModel, passing along the shared RxEnvironment and orchestrator, and sets only
 * its viewStateTag to "processing".
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel

class SimpleIdentProcessingViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel
) : BaseSimpleIdentViewModel<SimpleIdentViewState.ProcessingViewState>(rx, orchestrator),
    ISimpleIdentProcessingViewModel {
    override val viewStateTag = "processing"
}
