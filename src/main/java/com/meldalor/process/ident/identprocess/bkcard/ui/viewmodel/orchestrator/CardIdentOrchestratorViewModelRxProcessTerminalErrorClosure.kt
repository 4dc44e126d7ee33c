/*
 * A stateless RxJava Function singleton mapping a TerminalError status to CardIdentProcessError
 * through fromError, the same output type the non-terminal mapper yields.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessError
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import io.reactivex.functions.Function

internal object CardIdentOrchestratorViewModelRxProcessTerminalErrorClosure
    : Function<CardIdentStatusState.TerminalError, CardIdentProcessError> {
    override fun apply(terminalError: CardIdentStatusState.TerminalError): CardIdentProcessError =
            CardIdentProcessError.fromError(terminalError)
}
