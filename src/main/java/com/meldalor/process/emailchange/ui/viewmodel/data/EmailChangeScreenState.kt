/*
 * Models which email-change screen is shown: an initial state, a process-creation step holding its
 * callback, a code-entry step carrying the SDK callback, a canceller and optional error and
 * limits, and a completed state.
 */
package com.meldalor.process.emailchange.ui.viewmodel.data

import com.meldalor.sdk.EmailConfirmationHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.email_confirmation.CreateProcess
import com.meldalor.sdk.registration.model.email_confirmation.SendCode

sealed class EmailChangeScreenState {

    object Init : EmailChangeScreenState()

    class CreateProcessState(
        val callback: StateCallback<CreateProcess>
    ) : EmailChangeScreenState()

    /**
     * The nullable fields are forwarded unchanged from the SDK's sendCode call, so null means the
     * SDK gave no value.
     */
    class SendCodeState(
        val callback: StateCallback<SendCode>,
        val canceller: EmailConfirmationHandle.ICanceller,
        val error: AbstractProcessState.Error?,
        val codeLength: Int?,
        val sendCodeRemainingAttempts: Int?,
        val resendCodeIntervalSeconds: Int?
    ) : EmailChangeScreenState()

    object Completed : EmailChangeScreenState()
}
