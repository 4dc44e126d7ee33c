/*
 * Sealed set of screen steps the password-change flow can show. Step states carry the SDK callback
 * that the UI answers through. The code-entry and set-password steps also carry the last error for
 * redisplay. Init, ProcessingState and Completed carry no data.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.data

import com.meldalor.sdk.PasswordChangeHandle
import com.meldalor.sdk.password_change.AuthMethod
import com.meldalor.sdk.password_change.model.CreateProcess
import com.meldalor.sdk.password_change.model.EnterCode
import com.meldalor.sdk.password_change.model.SetPassword
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback

/**
 * Состояния шагов флоу смены пароля
 */
sealed class PasswordChangeScreenState {
    object Init : PasswordChangeScreenState()
    class CreateProcessState(
        val callback: StateCallback<CreateProcess>
    ) : PasswordChangeScreenState()

    /**
     * Bundles what the code-entry screen needs: the last error, the current code and method, the
     * alternative methods, and the setter and resend requester that act on the running process.
     */
    class EnterCodeState(
        val callback: StateCallback<EnterCode>,
        val error: AbstractProcessState.Error?,
        val authCode: PasswordChangeHandle.ProcessState.AuthCode?,
        val authMethod: AuthMethod?,
        val authMethodInfo: String?,
        val possibleAuthMethods: List<AuthMethod>,
        val authMethodSetter: PasswordChangeHandle.IAuthMethodSetter,
        val resendRequester: PasswordChangeHandle.ICodeResendRequester
    ) : PasswordChangeScreenState()

    class SetPasswordState(
        val callback: StateCallback<SetPassword>,
        val error: AbstractProcessState.Error?
    ) : PasswordChangeScreenState()

    object ProcessingState: PasswordChangeScreenState()

    object Completed : PasswordChangeScreenState()
}
