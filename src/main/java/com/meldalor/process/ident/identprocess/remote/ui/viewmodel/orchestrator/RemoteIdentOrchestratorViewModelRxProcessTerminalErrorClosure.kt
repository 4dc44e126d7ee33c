/*
 * A stateless RxJava mapper for the terminal error stream that converts a TerminalError status
 * with RemoteIdentProcessError.fromError, so terminal and non-terminal errors reach the UI as the
 * same type.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessError
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import io.reactivex.functions.Function

internal object RemoteIdentOrchestratorViewModelRxProcessTerminalErrorClosure :
    Function<RemoteIdentStatusState.TerminalError, RemoteIdentProcessError> {

    override fun apply(terminalError: RemoteIdentStatusState.TerminalError): RemoteIdentProcessError { return RemoteIdentProcessError.fromError(terminalError) }
}
