/*
 * Declares the orchestrator contract shared by the password-change screens. It receives the
 * process flow's callbacks through PasswordChangeHandle.FlowCallback, takes each step's user input
 * through the accept methods, and publishes process outcomes as LiveData for screens to observe.
 * Screen view models, such as the one for entering a new password, hold a reference to it and
 * forward submit and cancel here.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.passwordchange.commons.domain.data.CreateProcess
import com.meldalor.passwordchange.commons.domain.data.EnterCode
import com.meldalor.passwordchange.commons.domain.data.EnterNewPassword
import com.meldalor.passwordchange.commons.domain.data.SetAuthMethod
import com.meldalor.passwordchange.commons.domain.data.SetPassword
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessCancellation
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessError
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessOrchestratorViewModel

import io.reactivex.Observable

interface IPasswordChangeOrchestratorViewModel : IProcessOrchestratorViewModel<PasswordChangeViewState>, PasswordChangeHandle.FlowCallback {

    val processTerminalError: LiveData<PasswordChangeProcessError>
    /**
     * Non-terminal errors are offered both as an Rx Observable and as LiveData, so a consumer can
     * subscribe to either.
     */
    val rxProcessNonTerminalError: Observable<PasswordChangeProcessError>
    val processNonTerminalError: LiveData<PasswordChangeProcessError>
    val processCancellation: LiveData<PasswordChangeProcessCancellation>
    val processRejection: LiveData<PasswordChangeProcessRejection>

    val isMandatoryChange: LiveData<Boolean>

    /**
     * Each accept method takes the data for one step of the process, typed by that step.
     */
    fun acceptCreateProcess(createProcess: CreateProcess)

    fun acceptSetAuthMethod(setAuthMethod: SetAuthMethod)

    fun acceptEnterCode(enterCode: EnterCode)

    fun acceptSetPassword(setPassword: SetPassword)

    fun acceptEnterNewPassword(enterNewPassword: EnterNewPassword)

    fun logout(): Unit

    fun cancelProcess(): Unit

}
