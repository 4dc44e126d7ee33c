package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessCancellation
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.process.commons.ui.viewmodel.IProcessOrchestratorViewModel
import io.reactivex.Observable

/**
 * Orchestrator for password recovery that also receives flow callbacks from the recovery handle,
 * so screen steps and status updates arrive through the same object that exposes them to the UI.
 */
interface IPasswordRecoveryOrchestratorViewModel :
    IProcessOrchestratorViewModel<PasswordRecoveryViewState>,
    PasswordRecoveryHandle.FlowCallback {

    /**
     * Set new password (process action).
     * @param password [String] - new password to set.
     */
    fun setPassword(password: String)

    /**
     * Set code (process action).
     * @param code [String] - confirmation code to set.
     */
    fun acceptCode(code: String)

    /**
     * Cancel current process.
     */
    fun cancelProcess()

    /**
     * Accept fill of form to create process (process creation action).
     * @param phone [String] - phone number used for process handling.
     * @param email [String] - email used for process handling.
     * @param captchaId [String] - captcha ID.
     * @param captchaInfo [String] - captcha data.
     * @param recoveryType [RecoveryType] - used recovery type for process handling.
     */
    fun acceptCreateProcess(
        phone: String?,
        email: String?,
        captchaId: String,
        captchaInfo: String,
        recoveryType: RecoveryType?
    )

    // Reactive status data.

    val rxProcessNonTerminalError: Observable<PasswordRecoveryProcessError>

    /**
     * One-shot process outcomes for observers; terminal and non-terminal errors are separate
     * streams so the UI can end the flow on one and keep the current screen on the other.
     */
    val processRejection: LiveData<PasswordRecoveryProcessRejection>
    val processCancellation: LiveData<PasswordRecoveryProcessCancellation>
    val processTerminalError: LiveData<PasswordRecoveryProcessError>
    /**
     * LiveData counterpart of rxProcessNonTerminalError, for observers that need lifecycle
     * awareness instead of an Rx subscription.
     */
    val processNonTerminalError: LiveData<PasswordRecoveryProcessError>
    val processComplete: LiveData<PasswordRecoveryStatusState.Complete>
}
