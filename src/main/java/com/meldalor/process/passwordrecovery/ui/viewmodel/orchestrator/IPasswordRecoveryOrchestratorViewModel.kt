/*
 * Declares the contract for a password recovery view model that is both a process orchestrator
 * over PasswordRecoveryViewState and the SDK's PasswordRecoveryHandle.FlowCallback, so the handle
 * can report steps and outcomes to it directly. Outcomes reach the UI through separate LiveData
 * streams for rejection, completion, terminal and non-terminal errors, while user input goes back
 * through the code, password and create-process methods.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.sdk.PasswordRecoveryHandle

import io.reactivex.Observable

interface IPasswordRecoveryOrchestratorViewModel : IProcessOrchestratorViewModel<PasswordRecoveryViewState>, PasswordRecoveryHandle.FlowCallback {
    val processRejection: LiveData<PasswordRecoveryProcessRejection>

    val processComplete: LiveData<PasswordRecoveryStatusState.Complete>

    val processTerminalError: LiveData<PasswordRecoveryProcessError>

    val processNonTerminalError: LiveData<PasswordRecoveryProcessError>

    /**
     * Carries the same error type as processNonTerminalError, but as an Rx Observable for
     * consumers that compose streams rather than observe LiveData.
     */
    val rxProcessNonTerminalError: Observable<PasswordRecoveryProcessError>

    fun acceptCode(code: String)

    fun setPassword(password: String)

    fun acceptCreateProcess(
        phone: String?, 
        email: String?, 
        captchaId: String, 
        captchaInfo: String, 
        recoveryType: RecoveryType?
    )

    fun cancelProcessAndStartNewProcess()
}
