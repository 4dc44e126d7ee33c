/*
 * Backs the SMS-code screen with no state flow of its own: the tag names its view state, and both
 * actions pass straight to the shared orchestrator to accept the entered code or cancel the
 * process.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel
import com.meldalor.tsupis.remoteident.SendSmsCode

class RemoteIdentSendSmsCodeViewModel(rx: RxEnvironment, orchestrator: IRemoteIdentOrchestratorViewModel) :
    BaseRemoteIdentViewModel<RemoteIdentViewState.SendSmsCodeViewState>(rx, orchestrator),
    IRemoteIdentSendSmsCodeViewModel {

    override val viewStateTag = "sendSmsCode"

    override fun submit(sendSmsCode: SendSmsCode) {
        orchestrator.acceptSmsCode(sendSmsCode)
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }

}
