/*
 * Converts a non-terminal error status of the passport data completion process into the process
 * error object for the view. It is a stateless RxJava Function that fits a map step, and it hands
 * the whole conversion to PassportDataCompletionProcessError.fromError.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessError
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState

import io.reactivex.functions.Function

internal object PassportDataCompletionOrchestratorViewModelRxProcessNonTerminalErrorClosure2 : Function<
        PassportDataCompletionStatusState.NonTerminalError,
        PassportDataCompletionProcessError
> {

    override fun apply(nonTerminalError: PassportDataCompletionStatusState.NonTerminalError): PassportDataCompletionProcessError {
        return PassportDataCompletionProcessError.fromError(nonTerminalError)
    }
}
