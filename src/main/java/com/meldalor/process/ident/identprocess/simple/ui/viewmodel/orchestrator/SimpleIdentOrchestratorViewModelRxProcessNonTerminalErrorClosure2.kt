package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessError
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState

import io.reactivex.functions.Function

/**
 *  Transforms a non-terminal error of the simple ident process to a specific representation
 *  of it.
 */
internal object SimpleIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2 :
    Function<SimpleIdentStatusState.NonTerminalError, SimpleIdentProcessError> {

    /**
     * The whole status is passed on, so the error data inside it reaches the UI model unchanged.
     */
    override fun apply(nonTerminalError: SimpleIdentStatusState.NonTerminalError): SimpleIdentProcessError {
        return SimpleIdentProcessError.fromError(nonTerminalError)
    }
}
