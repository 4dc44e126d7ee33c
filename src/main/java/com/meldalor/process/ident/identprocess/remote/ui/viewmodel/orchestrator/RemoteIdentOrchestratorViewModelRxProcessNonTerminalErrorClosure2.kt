/*
 * A stateless RxJava mapper for the non-terminal error stream that converts a NonTerminalError
 * status with RemoteIdentProcessError.fromError, the same factory the terminal mapper uses, so
 * both streams emit one UI error type.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessError
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import io.reactivex.functions.Function

internal object RemoteIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2 :
    Function<RemoteIdentStatusState.NonTerminalError, RemoteIdentProcessError> {

    override fun apply(nonTerminalError: RemoteIdentStatusState.NonTerminalError): RemoteIdentProcessError { return RemoteIdentProcessError.fromError(nonTerminalError) }
}
