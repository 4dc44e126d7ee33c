/*
 * Models each screen of the sign-up flow as one case of a sealed, Serializable hierarchy. Every
 * case is labelled with a fixed tag string from the companion object. The SMS-code case carries
 * the phone number, the code length, the resend requester, the resend limits and any process
 * error.
 */
package com.meldalor.process.signup.ui.view.data

import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.SuperRegistrationHandle

import java.io.Serializable

/**
 * Each case passes its tag to this constructor, so all cases in one branch share a tag; for
 * example, WithCaptcha and Default both get "createProcess".
 */
sealed class SignUpViewState(val tag: String) : Serializable {

    class InitViewState : SignUpViewState(TAG_INIT)

    sealed class CreateProcessViewState : SignUpViewState(TAG_CREATE_PROCESS) {

        class WithCaptcha(
                val captchaFetcher: AbstractProcessHandle.CaptchaFetcher
        ) : CreateProcessViewState()

        object Default : CreateProcessViewState()
    }

    class ProcessingViewState : SignUpViewState(TAG_PROCESSING)

    /**
     * As a data class, its equality compares all six fields, including requester and error.
     */
    data class SendSmsCodeViewState(
            val phoneNumber: String?,
            val codeLength: Int?,
            val requester: SuperRegistrationHandle.ICodeResendRequester,
            val remainingResendSmsAttemptsCount: Int?,
            val resendCodeIntervalSeconds: Int?,
            val error: AbstractProcessState.Error?
    ) : SignUpViewState(TAG_SEND_SMS_CODE)

    data class CompleteViewState(
        val isSignedIn: Boolean,
        val verificationProcessStatus: VerificationProcessStatus?
    ) : SignUpViewState(TAG_COMPLETE)

    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_PROCESSING = "processing"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_COMPLETE = "complete"
    }
}
