/*
 * Reports the outcome of the password-change process apart from the step on screen. Rejected and
 * TerminalError keep the ProcessState they ended in.
 */
package com.meldalor.passwordchange.commons.ui.viewmodel.data

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle

sealed class PasswordChangeStatusState {

    object Cancelled : PasswordChangeStatusState()

    object Processing : PasswordChangeStatusState()

    class Rejected(
        val rejectionCode: Int,
        val processState: PasswordChangeHandle.ProcessState
    ) : PasswordChangeStatusState()

    /**
     * Carries only ErrorData and holds no ProcessState.
     */
    class NonTerminalError(
        val errorData: ErrorData
    ) : PasswordChangeStatusState()

    class TerminalError(
        val processState: PasswordChangeHandle.ProcessState
    ) : PasswordChangeStatusState()
}
