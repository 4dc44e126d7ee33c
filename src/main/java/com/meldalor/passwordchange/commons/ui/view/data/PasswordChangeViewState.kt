package com.meldalor.passwordchange.commons.ui.view.data

import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import java.io.Serializable

/**
 * What the password change screen shows; [tag] names the page fragment of each step.
 */
sealed class PasswordChangeViewState(val tag: String) : Serializable {

    class InitViewState : PasswordChangeViewState(tag = TAG_INIT)

    class CreateProcessViewState : PasswordChangeViewState(tag = TAG_CREATE_PROCESS)

    data class EnterCodeViewState(
        val authCode: PasswordChangeHandle.ProcessState.AuthCode?,
        val authMethod: AuthMethod?,
        val authMethodInfo: String?,
        val possibleAuthMethods: List<AuthMethod>,
        val isError: Boolean,
        val resendRequester: PasswordChangeHandle.ICodeResendRequester
    ) : PasswordChangeViewState(tag = TAG_ENTER_CODE)

    object EnterNewPasswordState : PasswordChangeViewState(tag = TAG_ENTER_NEW_PASSWORD)

    object CompleteViewState : PasswordChangeViewState(tag = TAG_COMPLETE)

    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_ENTER_CODE = "enterCode"
        const val TAG_ENTER_NEW_PASSWORD = "enterNewPassword"
        const val TAG_COMPLETE = "complete"
    }
}
