/*
 * Turns failure states from the status model and the process SDK into one error type that wraps
 * ErrorData. Every fromError overload returns a Gosuslugi instance.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class GosuslugiIdentProcessError {

    class Gosuslugi(val errorData: ErrorData) : GosuslugiIdentProcessError()

    companion object {

        /**
         * Reuses the error's existing ErrorData unchanged.
         */
        fun fromError(error: GosuslugiIdentStatusState.NonTerminalError): GosuslugiIdentProcessError {
            return Gosuslugi(error.errorData)
        }

        /**
         * Builds a Message from the process error code with null as the second argument. Its text
         * is errorDisplayMessage, else errorMessage, else an empty string; for example, a null
         * display message and errorMessage "Timeout" gives "Timeout".
         */
        fun fromError(error: GosuslugiIdentStatusState.TerminalError): GosuslugiIdentProcessError {
            return Gosuslugi(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    error.processState.errorDisplayMessage ?: error.processState.errorMessage
                        ?: ""
                )
            )
        }

        /**
         * Takes the message text from retrieveUiErrorMessage, not from the raw fields used by the
         * terminal overload.
         */
        fun fromError(error: AbstractProcessState.Error): GosuslugiIdentProcessError {
            return Gosuslugi(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.retrieveUiErrorMessage()
                )
            )
        }
    }

}
