/*
 * Planned page view model: it shows orchestrator states tagged "planned" and hands cancellation
 * straight to the orchestrator, keeping no state of its own.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

class RemoteIdentPlannedViewModel(
    rx: RxEnvironment,
    orchestrator: IRemoteIdentOrchestratorViewModel
): BaseRemoteIdentViewModel<RemoteIdentViewState.PlannedViewState>(rx, orchestrator), IRemoteIdentPlannedViewModel {

    override val viewStateTag: String = "planned"

    override fun cancelProcess() = orchestrator.cancelProcess()
}
