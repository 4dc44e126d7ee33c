/*
 * Rx mapper from a TerminalError status to QiwiIdentProcessError via fromError. The output type
 * matches the non-terminal mapper, so only the stream it feeds marks an error as terminal.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessError
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState

import io.reactivex.functions.Function

internal object QiwiIdentOrchestratorViewModelRxProcessTerminalErrorClosure : Function<QiwiIdentStatusState.TerminalError,
        QiwiIdentProcessError> {

    override fun apply(terminalError: QiwiIdentStatusState.TerminalError): QiwiIdentProcessError {
        return QiwiIdentProcessError.fromError(terminalError)
    }
}
