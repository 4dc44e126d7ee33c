/*
 * Converts a non-terminal error status into the view's process error, as a stateless RxJava
 * Function singleton that can be passed directly to map-style operators.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState

import io.reactivex.functions.Function

internal object PasswordRecoveryOrchestratorViewModelRxProcessNonTerminalErrorClosure2 :
    Function<PasswordRecoveryStatusState.NonTerminalError, PasswordRecoveryProcessError> {

    override fun apply(nonTerminalError: PasswordRecoveryStatusState.NonTerminalError): PasswordRecoveryProcessError =
        PasswordRecoveryProcessError.fromError(nonTerminalError)

}
