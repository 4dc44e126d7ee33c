/*
 * Stateless RxJava mapping function that converts a non-terminal password change status into a
 * PasswordChangeProcessError through fromError. Because it is an object, one shared instance can
 * be passed to operators such as map.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.orchestrator

import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessError
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState

import io.reactivex.functions.Function

internal object PasswordChangeOrchestratorViewModelRxProcessNonTerminalErrorClosure2 : Function<PasswordChangeStatusState.NonTerminalError, PasswordChangeProcessError> {
    override fun apply(nonTerminalError: PasswordChangeStatusState.NonTerminalError): PasswordChangeProcessError {
        return PasswordChangeProcessError.fromError(nonTerminalError)
    }
}
