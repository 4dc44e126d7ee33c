/*
 * Models each step of the password-recovery process as one sealed subtype. Every step subtype
 * carries the SDK callback for submitting that step's data, plus the handles the screen needs for
 * captcha, resending the code or cancelling. Init has no data.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.data

import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.PasswordRecoveryHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.password_recovery.CreateProcessWithCaptcha
import com.meldalor.sdk.registration.model.password_recovery.SendSmsCode
import com.meldalor.sdk.registration.model.password_recovery.SetPassword

sealed class PasswordRecoveryScreenState {

    object Init : PasswordRecoveryScreenState()

    class CreateProcessState(
            val callback: StateCallback<CreateProcessWithCaptcha>,
            val captchaFetcher: AbstractProcessHandle.CaptchaFetcher
    ) : PasswordRecoveryScreenState()

    /**
     * Holds the backend error for the step, or null, together with the check and resend attempt
     * limits and the resend interval in seconds. codeLength is nullable, so readers must supply a
     * default.
     */
    class SendCodeState(
            val callback: StateCallback<SendSmsCode>,
            val resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
            val canceller: PasswordRecoveryHandle.ICanceller,
            val error: AbstractProcessState.Error?,
            val checkCodeRemainingAttempts: Int,
            val resendSmsIntervalSeconds: Int,
            val resendSmsRemainingAttempts: Int,
            val codeLength: Int?
    ) : PasswordRecoveryScreenState()

    /**
     * Only the callback, canceller and optional error are carried, with no attempt counters.
     */
    class SetPasswordState(
            val callback: StateCallback<SetPassword>,
            val canceler: PasswordRecoveryHandle.ICanceller,
            val error: AbstractProcessState.Error?
    ) : PasswordRecoveryScreenState()

}
