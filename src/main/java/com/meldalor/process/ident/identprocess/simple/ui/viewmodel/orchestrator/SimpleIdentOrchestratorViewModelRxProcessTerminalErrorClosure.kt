package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessError
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState

import io.reactivex.functions.Function

/**
 *  Transforms a terminal error of the simple ident process to a specific representation
 *  of it.
 */
internal object SimpleIdentOrchestratorViewModelRxProcessTerminalErrorClosure :
    Function<SimpleIdentStatusState.TerminalError, SimpleIdentProcessError> {

    /**
     * Shares the fromError conversion with the non-terminal case; telling the two kinds apart is
     * left to which stream emits it.
     */
    override fun apply(terminalError: SimpleIdentStatusState.TerminalError): SimpleIdentProcessError {
        return SimpleIdentProcessError.fromError(terminalError)
    }
}
