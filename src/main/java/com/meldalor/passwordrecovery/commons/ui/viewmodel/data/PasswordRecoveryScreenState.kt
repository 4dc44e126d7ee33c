/*
 * Models which step the recovery screen shows as a closed set of variants, so a `when` over it can
 * be exhaustive. Each step variant carries a StateCallback typed by the domain payload that step
 * submits, and the code and password steps also carry an optional error.
 */
package com.meldalor.passwordrecovery.commons.ui.viewmodel.data

import com.meldalor.passwordrecovery.commons.domain.data.CreateProcessWithCaptcha
import com.meldalor.passwordrecovery.commons.domain.data.SendSmsCode
import com.meldalor.passwordrecovery.commons.domain.data.SetPassword
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback

sealed class PasswordRecoveryScreenState {

    /**
     * Singleton with no data, meant for before any step state exists; match it with `is` or by
     * identity.
     */
    object Init : PasswordRecoveryScreenState()

    class CreateProcessState(
        val callback: StateCallback<CreateProcessWithCaptcha>
    ): PasswordRecoveryScreenState()

    /**
     * Besides its callback, this step carries a resend requester and three attempt or interval
     * counters; codeLength and error may both be null.
     */
    class SendCodeState(
        val callback: StateCallback<SendSmsCode>,
        val resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
        val error: AbstractProcessState.Error?,
        val checkCodeRemainingAttempts: Int,
        val resendSmsIntervalSeconds: Int,
        val resendSmsRemainingAttempts: Int,
        val codeLength: Int?
    ): PasswordRecoveryScreenState()

    /**
     * Holds only the callback and an optional error, with none of the counters that SendCodeState
     * has.
     */
    class SetPasswordState(
        val callback: StateCallback<SetPassword>,
        val error: AbstractProcessState.Error?
    ): PasswordRecoveryScreenState()
}
