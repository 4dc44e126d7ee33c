/*
 * Declares the contract for a sign-up view model that is both a process orchestrator over
 * SignUpViewState and a flow callback of the registration handle. One object therefore receives
 * the handle's steps and exposes their outcomes to the UI. Outcomes are LiveData streams, and
 * non-terminal errors are also available as an Rx Observable. The accept, show, cancel and exit
 * methods carry user actions back into the process.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.data.TypedScreen
import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.view.data.SignUpProcessRejection
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode

import io.reactivex.Observable

import kotlin.Unit

interface ISignUpOrchestratorViewModel : IProcessOrchestratorViewModel<SignUpViewState>,
    SuperRegistrationHandle.FlowCallback {

    /**
     * The Rx form of the non-terminal error stream, for callers that compose with RxJava rather
     * than observe LiveData.
     */
    val rxProcessNonTerminalError: Observable<SignUpProcessError>

    val processTerminalError: LiveData<SignUpProcessError>

    val processNonTerminalError: LiveData<SignUpProcessError>

    val processRejection: LiveData<SignUpProcessRejection>

    val proceedToExternalScreenEvent: LiveData<TypedScreen>

    val processExitEvent: LiveData<Unit>

    /**
     * Each accept method takes the model for one registration step, matching the createProcess,
     * createProcessWithCaptcha and sendSmsCode steps of the flow callback.
     */
    fun acceptCreateProcess(createProcess: CreateProcess)

    fun acceptCreateProcessWithCaptcha(createProcess: CreateProcessWithCaptcha)

    fun acceptSmsCode(sendSmsCode: SendSmsCode)

    fun showScreenByType(type: String)

    fun cancelProcess()

    fun exitProcess()

}
