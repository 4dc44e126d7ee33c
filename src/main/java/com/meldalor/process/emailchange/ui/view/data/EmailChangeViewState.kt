/*
 * Describes the screens of the email-change flow as serializable states, each carrying a string
 * tag from the companion constants that names its step.
 */
package com.meldalor.process.emailchange.ui.view.data

import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.EmailConfirmationHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.email_confirmation.SendCode
import java.io.Serializable

sealed class EmailChangeViewState(val tag: String) : Serializable {
    class InitViewState : EmailChangeViewState(TAG_INIT)

    class CreateProcessViewState(
        val currentEmail: String?,
        val isEmailConfirmed: Boolean
    ) : EmailChangeViewState(TAG_CREATE_PROCESS)

    /**
     * Carries the SDK callback and canceller for the code step; codeLength, the remaining send
     * attempts and the resend interval are all nullable.
     */
    class SendCodeViewState(
        val email: String,
        val callback: StateCallback<SendCode>,
        val canceller: EmailConfirmationHandle.ICanceller,
        val error: AbstractProcessState.Error?,
        val codeLength: Int?,
        val sendCodeRemainingAttempts: Int?,
        val resendCodeIntervalSeconds: Int?
    ) : EmailChangeViewState(TAG_SEND_CODE)

    class CompletedState(val message: StringVO) : EmailChangeViewState(TAG_COMPLETED)

    /**
     * These tags go to the superclass constructor, so each subclass exposes one fixed tag string.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_CODE = "sendCode"
        const val TAG_COMPLETED = "completed"
    }
}
