/*
 * Converts error shapes from the QIWI identification process into one UI error type whose Simple
 * variant wraps ErrorData.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class QiwiIdentProcessError {

    class Simple(
        val errorData: ErrorData,
    ) : QiwiIdentProcessError()

    companion object {

        /**
         * Builds a message error from the process error code and its UI message, with the second
         * ErrorData field left null.
         */
        fun fromError(error: AbstractProcessState.Error): QiwiIdentProcessError = Simple(
            errorData = ErrorData.Message(
                error.errorCode,
                null,
                error.retrieveUiErrorMessage(),
            ),
        )

        /**
         * The non-terminal state already carries ErrorData, so it is wrapped unchanged.
         */
        fun fromError(error: QiwiIdentStatusState.NonTerminalError): QiwiIdentProcessError = Simple(error.errorData)

        fun fromError(error: QiwiIdentStatusState.TerminalError): QiwiIdentProcessError {
            // Prefers the display message and falls back to the raw errorMessage; if both are
            // null, orEmpty turns it into an empty string.
            val message = error.processState.errorDisplayMessage ?: error.processState.errorMessage
            return Simple(
                errorData = ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    message.orEmpty(),
                ),
            )
        }
    }
}
