/*
 * Turns three kinds of process error into one UI error type that always wraps an ErrorData. The
 * companion's overloads are chosen by argument type at compile time. Each one returns a Simple
 * that either reuses ready error data or builds an ErrorData.Message from a code and text.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class PassportDataCompletionProcessError {

    companion object {
        /**
         * The text comes from retrieveUiErrorMessage, and the middle argument is null.
         */
        fun fromError(error: AbstractProcessState.Error): PassportDataCompletionProcessError =
            Simple(
                ErrorData.Message(error.errorCode, null, error.retrieveUiErrorMessage())
            )

        fun fromError(error: PassportDataCompletionStatusState.NonTerminalError): PassportDataCompletionProcessError =
            Simple(error.errorData)

        /**
         * Uses the display message first, then the raw message, then an empty string, so the text
         * is never null.
         */
        fun fromError(error: PassportDataCompletionStatusState.TerminalError): PassportDataCompletionProcessError =
            Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    error.processState.errorDisplayMessage
                        ?: error.processState.errorMessage.orEmpty()
                )
            )
    }

    class Simple(val errorData: ErrorData) : PassportDataCompletionProcessError()
}
