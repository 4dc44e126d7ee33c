/*
 * Stateless RxJava mapping function that converts a terminal password change status into a
 * PasswordChangeProcessError. It uses the same fromError call as the non-terminal mapping, so both
 * error kinds share one output type.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.orchestrator

import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessError
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState

import io.reactivex.functions.Function

internal object PasswordChangeOrchestratorViewModelRxProcessTerminalErrorClosure : Function<PasswordChangeStatusState.TerminalError, PasswordChangeProcessError> {
    override fun apply(terminalError: PasswordChangeStatusState.TerminalError): PasswordChangeProcessError {
        return PasswordChangeProcessError.fromError(terminalError)
    }
}
