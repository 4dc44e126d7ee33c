/*
 * Rx mapper that turns a non-terminal error status into the view-layer QiwiIdentProcessError by
 * delegating to its fromError factory, the same factory the terminal error mapper uses.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessError
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState

import io.reactivex.functions.Function

internal object QiwiIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2 : Function<QiwiIdentStatusState.NonTerminalError,
        QiwiIdentProcessError> {

    override fun apply(nonTerminalError: QiwiIdentStatusState.NonTerminalError): QiwiIdentProcessError {
        return QiwiIdentProcessError.fromError(nonTerminalError)
    }
}
