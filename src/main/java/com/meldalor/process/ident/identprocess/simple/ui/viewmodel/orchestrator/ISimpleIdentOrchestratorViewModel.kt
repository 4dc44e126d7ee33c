package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentCancellation
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessError
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessRejection
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.tsupis.SimpleVerificationHandle
import com.meldalor.tsupis.verification.model.simple.ConfirmInn
import com.meldalor.tsupis.verification.model.simple.CreateProcess
import com.meldalor.tsupis.verification.model.simple.SendInn
import com.meldalor.tsupis.verification.model.simple.SendSmsCode

/**
 *  Represents an orchestrator of the simple ident process flow which cares about its correct
 *  advancement across all pages.
 */
interface ISimpleIdentOrchestratorViewModel :
    IIdentOrchestratorViewModel<SimpleIdentViewState>,
    SimpleVerificationHandle.FlowCallback {

    /**
     *  Observes a [SimpleIdentProcessRejection] instance which comes into state of the ident
     *  process.
     */
    val processRejection: LiveData<SimpleIdentProcessRejection>

    /**
     *  Observes a [SimpleIdentProcessError] instance which represents an error which
     *  can be handled by the user.
     */
    val processNonTerminalError: LiveData<SimpleIdentProcessError>

    /**
     *  Observes a [SimpleIdentProcessError] instance which represents an error which cannot
     *  be handled by the user and any input has to be restarted.
     */
    val processTerminalError: LiveData<SimpleIdentProcessError>

    /**
     *  Observes a [SimpleIdentCancellation] instance which comes into the state of the ident
     *  process.
     */
    val processCancellation: LiveData<SimpleIdentCancellation>

    /**
     *  Cancels the current verification process.
     */
    fun cancelProcess()

    /**
     *  Accepts user's intentions to have [SimpleVerificationHandle.CreateProcess] state
     *  and sends its data for processing.
     *  @param createProcess a [CreateProcess] instance with data.
     */
    fun acceptCreateProcess(createProcess: CreateProcess)

    /**
     *  Accepts user's intentions to have [SimpleVerificationHandle.SendSmsCode] state
     *  and sends its data for processing.
     *  @param sendSmsCode a [SendSmsCode] instance with data.
     */
    fun acceptSmsCode(sendSmsCode: SendSmsCode)

    /**
     *  Accepts user's intentions to have [SimpleVerificationHandle.SendInn] state
     *  and sends its data for processing.
     *  @param sendInn a [SendInn] instance with data.
     */
    fun acceptSendInn(sendInn: SendInn)

    /**
     *  Accepts user's intentions to have [SimpleVerificationHandle.ConfirmInn] state
     *  and sends its data for processing.
     *  @param confirmInn a [ConfirmInn] instance with data.
     */
    fun acceptConfirmInn(confirmInn: ConfirmInn)
}
