/*
 * Converts a non-terminal error status into a SignUpProcessError by delegating to
 * SignUpProcessError.fromError. It is a stateless object usable as an RxJava map function.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.viewmodel.data.SignUpStatusState
import io.reactivex.functions.Function

internal object SignUpOrchestratorViewModelRxProcessNonTerminalErrorClosure2 :
    Function<SignUpStatusState.NonTerminalError, SignUpProcessError> {
    override fun apply(nonTerminalError: SignUpStatusState.NonTerminalError): SignUpProcessError {
        return SignUpProcessError.fromError(nonTerminalError)
    }
}
