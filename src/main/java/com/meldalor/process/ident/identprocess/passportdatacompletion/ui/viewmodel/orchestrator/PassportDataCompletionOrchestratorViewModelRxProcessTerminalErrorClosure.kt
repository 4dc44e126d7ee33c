/*
 * Converts a terminal error status of the passport data completion process into the process error
 * object for the view. It is a stateless RxJava Function singleton, and it hands the conversion to
 * the same PassportDataCompletionProcessError.fromError used for non-terminal errors.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessError
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState

import io.reactivex.functions.Function

internal object PassportDataCompletionOrchestratorViewModelRxProcessTerminalErrorClosure : Function<
        PassportDataCompletionStatusState.TerminalError,
        PassportDataCompletionProcessError
> {

    override fun apply(terminalError: PassportDataCompletionStatusState.TerminalError): PassportDataCompletionProcessError {
        return PassportDataCompletionProcessError.fromError(terminalError)
    }
}
