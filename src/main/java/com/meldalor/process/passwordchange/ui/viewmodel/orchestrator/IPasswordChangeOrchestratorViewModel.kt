/*
 * Contract for the view model that orchestrates password change. It is itself the SDK flow
 * callback and takes the user's answers for each step through the accept methods. It exposes
 * rejection, error and cancellation outcomes as LiveData, and non-terminal errors also as an Rx
 * Observable.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeCancellation
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessError
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.sdk.PasswordChangeHandle
import com.meldalor.sdk.password_change.model.CreateProcess
import com.meldalor.sdk.password_change.model.EnterCode
import com.meldalor.sdk.password_change.model.SetAuthMethod
import com.meldalor.sdk.password_change.model.SetPassword
import io.reactivex.Observable

interface IPasswordChangeOrchestratorViewModel : IProcessOrchestratorViewModel<PasswordChangeViewState>,
    PasswordChangeHandle.FlowCallback {

    val isMandatoryChange: LiveData<Boolean>

    fun logout()

    fun cancelProcess()

    /**
     * newPassword is nullable, so the process can be created without a password being supplied
     * with it.
     */
    fun acceptCreateProcess(createProcess: CreateProcess, newPassword: String?)

    fun acceptSetAuthMethod(setAuthMethod: SetAuthMethod)

    fun acceptEnterCode(enterCode: EnterCode)

    fun acceptSetPassword(setPassword: SetPassword)

    val processRejection: LiveData<PasswordChangeProcessRejection>

    val processNonTerminalError: LiveData<PasswordChangeProcessError>

    val rxProcessNonTerminalError: Observable<PasswordChangeProcessError>

    val processTerminalError: LiveData<PasswordChangeProcessError>

    val processCancellation: LiveData<PasswordChangeCancellation>

}
