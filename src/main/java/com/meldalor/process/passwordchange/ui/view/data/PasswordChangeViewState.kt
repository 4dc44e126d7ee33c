package com.meldalor.process.passwordchange.ui.view.data

import com.meldalor.sdk.PasswordChangeHandle
import com.meldalor.sdk.password_change.AuthMethod

import java.io.Serializable

/**
 *  A view state of the password change screen that provides data for each processing step.
 */
sealed class PasswordChangeViewState(val tag: String) : Serializable {

    /** A state at initialization step. */
    class InitViewState : PasswordChangeViewState(tag = TAG_INIT)

    /** A state at the password change process creation step. */
    class CreateProcessViewState : PasswordChangeViewState(tag = TAG_CREATE_PROCESS)

    /** A state in the enter confirmation code step to provide the UI with the required data. */
    data class EnterCodeViewState(
        val authCode: PasswordChangeHandle.ProcessState.AuthCode?,
        val authMethod: AuthMethod?,
        val authMethodInfo: String?,
        /** Possible authorization methods during the password change process. */
        val possibleAuthMethods: List<AuthMethod>,
        /** True whenever the current confirmation code input should be erased. */
        val shouldEraseCodeInput: Boolean,
        /** Requests resending of the confirmation code. */
        val resendRequester: PasswordChangeHandle.ICodeResendRequester
    ) : PasswordChangeViewState(tag = TAG_ENTER_CODE)

    /** A state in the set password step. */
    object SetPasswordViewState : PasswordChangeViewState(tag = TAG_SET_PASSWORD)

    /** A state in the password change process processing step. */
    object ProcessingViewState : PasswordChangeViewState(tag = TAG_PROCESSING)

    /** A state after the password change process is complete. */
    object CompleteViewState : PasswordChangeViewState(tag = TAG_COMPLETE)

    /**
     * Tag values must stay unique across states, since each one is how a step is told apart by its
     * tag.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_ENTER_CODE = "enterCode"
        const val TAG_SET_PASSWORD = "setPassword"
        const val TAG_PROCESSING = "processing"
        const val TAG_COMPLETE = "complete"
    }
}
