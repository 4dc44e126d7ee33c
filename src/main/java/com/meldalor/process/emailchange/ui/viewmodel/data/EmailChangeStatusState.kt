/*
 * Models the status shown over the current screen: processing, cancelled, a rejection with its
 * code, and two error kinds, where NonTerminalError holds error data and TerminalError holds the
 * process state.
 */
package com.meldalor.process.emailchange.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.EmailConfirmationHandle

sealed class EmailChangeStatusState {

    object Cancelled : EmailChangeStatusState()

    object Processing : EmailChangeStatusState()

    class Rejected(
            val rejectionCode: Int,
            val processState: EmailConfirmationHandle.ProcessState
    ) : EmailChangeStatusState()

    /**
     * Shown without leaving the current screen; built from exceptions.
     */
    class NonTerminalError(
            val errorData: ErrorData
    ) : EmailChangeStatusState()

    class TerminalError(
            val processState: EmailConfirmationHandle.ProcessState
    ) : EmailChangeStatusState()
}
