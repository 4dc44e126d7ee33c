/*
 * Rx mapper from the NonTerminalError status to the view's GosuslugiIdentProcessError. It
 * delegates entirely to fromError, which the terminal mapper also calls, so any difference between
 * the two outputs comes from fromError itself.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessError
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import io.reactivex.functions.Function

internal object GosuslugiIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2 :
    Function<GosuslugiIdentStatusState.NonTerminalError, GosuslugiIdentProcessError> {
    override fun apply(nonTerminalError: GosuslugiIdentStatusState.NonTerminalError) =
        GosuslugiIdentProcessError.fromError(nonTerminalError)
}
