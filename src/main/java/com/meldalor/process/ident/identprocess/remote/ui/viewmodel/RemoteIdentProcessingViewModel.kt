/*
 * Processing page view model: it passes on orchestrator states whose tag is "processing" and
 * forwards the cancel action to the orchestrator unchanged, with no local state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

class RemoteIdentProcessingViewModel(
    rx: RxEnvironment,
    orchestrator: IRemoteIdentOrchestratorViewModel
): BaseRemoteIdentViewModel<RemoteIdentViewState.ProcessingViewState>(rx, orchestrator), IRemoteIdentProcessingViewModel {

    override val viewStateTag: String = "processing"

    override fun cancelProcess() = orchestrator.cancelProcess()
}
