/*
 * Statuses of the email flow that are shown over the current screen rather than replacing it.
 * Rejected and TerminalError keep the process state, and Rejected also keeps its rejection code.
 */
package com.meldalor.email.impl.fon.ui.viewmodel.data

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.email.impl.fon.domain.handle.EmailHandle

sealed class EmailStatusState {
    object Cancelled : EmailStatusState()
    object Processing : EmailStatusState()
    class Rejected(
        val rejectionCode: Int,
        val processState: EmailHandle.ProcessState
    ) : EmailStatusState()

    /**
     * Built from thrown exceptions.
     */
    class NonTerminalError(val errorData: ErrorData) : EmailStatusState()
    class TerminalError(val processState: EmailHandle.ProcessState) : EmailStatusState()
}
