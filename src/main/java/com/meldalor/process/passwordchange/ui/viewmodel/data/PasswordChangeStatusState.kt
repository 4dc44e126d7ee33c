/*
 * Outcomes reported beside the screen step: cancellation, a rejection with its code, a recoverable
 * failure as ErrorData, or a terminal error carrying the handle's process state.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.PasswordChangeHandle

sealed class PasswordChangeStatusState {
    object Cancelled : PasswordChangeStatusState()

    class Rejected(
        val rejectionCode: Int,
        val processState: PasswordChangeHandle.ProcessState
    ) : PasswordChangeStatusState()

    class NonTerminalError(
        val errorData: ErrorData
    ) : PasswordChangeStatusState()

    class TerminalError(
        val processState: PasswordChangeHandle.ProcessState
    ) : PasswordChangeStatusState()
}
