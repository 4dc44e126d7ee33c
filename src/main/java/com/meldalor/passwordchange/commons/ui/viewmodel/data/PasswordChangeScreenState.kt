/*
 * Models which password-change step the screen shows, with one subclass per step. Each step class
 * carries a StateCallback typed by the matching domain step, so the UI can answer only that step.
 * Because the class is sealed, a when over it can cover every case without an else branch.
 */
package com.meldalor.passwordchange.commons.ui.viewmodel.data

import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.domain.data.CreateProcess
import com.meldalor.passwordchange.commons.domain.data.EnterCode
import com.meldalor.passwordchange.commons.domain.data.EnterNewPassword
import com.meldalor.passwordchange.commons.domain.data.SetPassword
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback

sealed class PasswordChangeScreenState {

    object Init : PasswordChangeScreenState()

    class CreateProcessState(
        val callback: StateCallback<CreateProcess>
    ) : PasswordChangeScreenState()

    /**
     * Only this state carries auth-method data. The current method, its info, the code and the
     * error may each be null, while possibleAuthMethods is never null.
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

    class EnterNewPasswordState(
        val callback: StateCallback<EnterNewPassword>
    ) : PasswordChangeScreenState()

    object Completed : PasswordChangeScreenState()
}
