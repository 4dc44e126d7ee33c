/*
 * A stateless RxJava Function singleton mapping a NonTerminalError status to a
 * CardIdentProcessError through CardIdentProcessError.fromError.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessError
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import io.reactivex.functions.Function

internal object CardIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2
    : Function<CardIdentStatusState.NonTerminalError, CardIdentProcessError> {
    // The whole status object is passed on, so fromError sees the wrapped ErrorData.
    override fun apply(
        nonTerminalError: CardIdentStatusState.NonTerminalError
    ): CardIdentProcessError = CardIdentProcessError.fromError(nonTerminalError)
}
