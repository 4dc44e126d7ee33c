/*
 * Models each step of the password recovery screen as a serializable state tagged with a fixed
 * string from the companion. The send-code and set-password steps carry the callback that submits
 * user input, the last process error if there is one, and the recovery type. Send-code also holds
 * resend limits, the code length and the phone or email target.
 */
package com.meldalor.passwordrecovery.commons.ui.view.data

import com.meldalor.passwordrecovery.commons.domain.data.SendSmsCode
import com.meldalor.passwordrecovery.commons.domain.data.SetPassword
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback

import java.io.Serializable

/**
 * Java serialization of a subclass also requires its callback and requester fields to be
 * serializable.
 */
sealed class PasswordRecoveryViewState(val tag: String) : Serializable {
    class InitViewState : PasswordRecoveryViewState(TAG_INIT)

    /**
     * Unlike InitViewState, this step is a singleton, so every use refers to the same instance.
     */
    object CreateProcessViewState:
        PasswordRecoveryViewState(TAG_CREATE_PROCESS)

    class SendCodeViewState(
        val callback: StateCallback<SendSmsCode>,
        val resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
        val error: AbstractProcessState.Error?,
        val checkCodeRemainingAttempts: Int,
        val resendSmsIntervalSeconds: Int,
        val resendSmsRemainingAttempts: Int,
        val codeLength: Int?,
        val recoveryType: RecoveryType,
        val phone: String?,
        val email: String?,
    ) : PasswordRecoveryViewState(TAG_SEND_SMS_CODE)

    class SetPasswordViewState(
        val callback: StateCallback<SetPassword>,
        val error: AbstractProcessState.Error?,
        val recoveryType: RecoveryType
    ) : PasswordRecoveryViewState(
        TAG_SET_PASSWORD
    )

    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SET_PASSWORD = "setPassword"
    }
}
