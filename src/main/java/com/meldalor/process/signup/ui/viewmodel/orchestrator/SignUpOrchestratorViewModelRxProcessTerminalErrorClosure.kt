/*
 * Converts a terminal error status into a SignUpProcessError through the same fromError call the
 * non-terminal mapping uses. It is stateless and serves as an RxJava map function.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.viewmodel.data.SignUpStatusState
import io.reactivex.functions.Function

internal object SignUpOrchestratorViewModelRxProcessTerminalErrorClosure :
    Function<SignUpStatusState.TerminalError, SignUpProcessError> {
    override fun apply(terminalError: SignUpStatusState.TerminalError): SignUpProcessError {
        return SignUpProcessError.fromError(terminalError)
    }
}
