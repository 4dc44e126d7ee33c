/*
 * Defines the serializable view states for each password recovery step. Each state carries a fixed
 * tag plus the SDK callbacks and handles that step needs.
 */
package com.meldalor.process.passwordrecovery.ui.view.data

import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.PasswordRecoveryHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.password_recovery.SendSmsCode
import com.meldalor.sdk.registration.model.password_recovery.SetPassword
import java.io.Serializable

/**
 * The tag is set by each subclass from the companion constants and cannot be chosen by callers.
 */
sealed class PasswordRecoveryViewState(
    val tag: String
) : Serializable {

    /**
     * One tag string for each of the four subclasses below.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SET_PASSWORD = "setPassword"
    }

    class InitViewState : PasswordRecoveryViewState(TAG_INIT)

    class CreateProcessViewState(
        val captchaFetcher: AbstractProcessHandle.CaptchaFetcher
    ) : PasswordRecoveryViewState(TAG_CREATE_PROCESS)

    /**
     * Carries the SDK callback, resend and cancel handles, the last error, and the counters for
     * code checks and SMS resends. The optional code length and the phone and email values may be
     * null; recoveryType is always given.
     */
    class SendCodeViewState(
        val callback: StateCallback<SendSmsCode>,
        val resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
        val canceller: PasswordRecoveryHandle.ICanceller,
        val error: AbstractProcessState.Error?,
        val checkCodeRemainingAttempts: Int,
        val resendSmsIntervalSeconds: Int,
        val resendSmsRemainingAttempts: Int,
        val codeLength: Int?,
        val recoveryType: RecoveryType,
        val phone: String?,
        val email: String?
    ) : PasswordRecoveryViewState(TAG_SEND_SMS_CODE)

    /**
     * State for the final step. It has only a callback, a canceller and an optional error, and no
     * counters.
     */
    class SetPasswordViewState(
        val callback: StateCallback<SetPassword>,
        val canceler: PasswordRecoveryHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : PasswordRecoveryViewState(TAG_SET_PASSWORD)
}
