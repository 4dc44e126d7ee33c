/*
 * Models each screen the sign-up process can show, from Init through process creation and SMS
 * confirmation to Processing and Completed. Interactive states carry a StateCallback typed to the
 * request object that answers that step.
 */
package com.meldalor.process.signup.ui.viewmodel.data

import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode

sealed class SignUpScreenState {
    object Init : SignUpScreenState()

    /**
     * Process creation comes in two variants, and only the captcha variant also carries a fetcher
     * for the captcha.
     */
    sealed class CreateProcessState: SignUpScreenState() {
        class Default(
            val callback: StateCallback<CreateProcess>
        ): CreateProcessState()

        class WithCaptcha(
            val callback: StateCallback<CreateProcessWithCaptcha>,
            val captchaFetcher: AbstractProcessHandle.CaptchaFetcher
        ): CreateProcessState()
    }

    /**
     * Carries the callback for the entered code, the requester used to ask for a new SMS, and
     * display data that may be null.
     */
    class SendSmsCodeState(
        val callback: StateCallback<SendSmsCode>,
        val phoneNumber: String?,
        val codeLength: Int?,
        val requester: SuperRegistrationHandle.ICodeResendRequester,
        val remainingResendSmsAttemptsCount: Int?,
        val resendCodeIntervalSeconds: Int?,
        val error: AbstractProcessState.Error?
    ) : SignUpScreenState()
    object ProcessingState : SignUpScreenState()
    /**
     * Both identifiers of the finished sign-up are nullable.
     */
    class Completed(val clientId: Long?, val fsid: String?) : SignUpScreenState()
}
