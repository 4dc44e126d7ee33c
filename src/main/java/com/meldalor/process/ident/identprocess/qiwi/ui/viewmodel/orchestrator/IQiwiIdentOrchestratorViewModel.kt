/*
 * Contract for the view model that runs the Qiwi identification flow. It receives the verification
 * handle's callbacks as a FlowCallback and exposes a view state through the common orchestrator
 * interface. Outcomes are split into four LiveData streams. The UI answers the current step with
 * the matching accept method and can end the flow with cancelProcess.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentCancellation
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessError
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessRejection
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport

interface IQiwiIdentOrchestratorViewModel : IIdentOrchestratorViewModel<QiwiIdentViewState>,
        QiwiVerificationHandle.FlowCallback {

    val processCancellation: LiveData<QiwiIdentCancellation>
    val processRejection: LiveData<QiwiIdentProcessRejection>
    val processTerminalError: LiveData<QiwiIdentProcessError>
    /**
     * Terminal and non-terminal errors share one payload type, so only the stream they arrive on
     * tells them apart.
     */
    val processNonTerminalError: LiveData<QiwiIdentProcessError>

    fun acceptCreateProcess(createProcess: CreateProcess)
    fun acceptSmsCode(sendSmsCode: SendSmsCode)
    fun acceptSendPassport(sendPassport: SendPassport)

    fun cancelProcess()
}
