/*
 * Process creation page view model: it keeps the two passport photos picked by the user in memory
 * and forwards the submitted CreateProcess request to the orchestrator. submit does not read the
 * stored photos, so the caller builds the request from them.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel
import com.meldalor.tsupis.remoteident.CreateProcess

import java.io.File

class RemoteIdentCreateProcessViewModel(
    rx: RxEnvironment,
    orchestrator: IRemoteIdentOrchestratorViewModel
): BaseRemoteIdentViewModel<RemoteIdentViewState.CreateProcessViewState>(rx, orchestrator), IRemoteIdentCreateProcessViewModel {

    /**
     * Each photo stays null until one is accepted, and accepting null clears it again.
     */
    private var _passportMain: File? = null
    private var _passportReg: File? = null

    override val viewStateTag: String = "createProcess"

    override val passportMain: File? get() = _passportMain
    override val passportReg: File? get() = _passportReg

    override fun acceptPassportMain(photo: File?) { _passportMain = photo }
    override fun acceptPassportReg(photo: File?) { _passportReg = photo }

    override fun submit(createProcess: CreateProcess) = orchestrator.acceptCreateProcess(createProcess)
}
