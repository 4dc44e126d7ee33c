/*
 * Rx mapper from the TerminalError status, which onError raises only while the screen is still at
 * CreateProcessState. It builds the view's GosuslugiIdentProcessError through the same fromError
 * factory the non-terminal mapper uses.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessError
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import io.reactivex.functions.Function

internal object GosuslugiIdentOrchestratorViewModelRxProcessTerminalErrorClosure :
    Function<GosuslugiIdentStatusState.TerminalError, GosuslugiIdentProcessError> {
    override fun apply(terminalError: GosuslugiIdentStatusState.TerminalError) =
        GosuslugiIdentProcessError.fromError(terminalError)
}
