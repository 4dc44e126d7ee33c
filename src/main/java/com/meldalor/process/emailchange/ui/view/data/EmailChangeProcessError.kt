/*
 * Turns email-change failures into one error type for the UI. The three fromError overloads each
 * wrap their input as Simple ErrorData, while WrongCodeError carries the number of verification
 * attempts left.
 */
package com.meldalor.process.emailchange.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.emailchange.ui.viewmodel.data.EmailChangeStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class EmailChangeProcessError {
    class Simple(val errorData: ErrorData) : EmailChangeProcessError()

    class WrongCodeError(
        error: Int?,
        val checkCodeRemainingAttempts: Int
    ) : EmailChangeProcessError()

    companion object {
        /**
         * Error code meaning a wrong verification code
         */
        const val WRONG_CODE = 10

        /**
         * The display text uses errorDisplayMessage first, then errorMessage, then an empty
         * string, so the message is never null here.
         */
        fun fromError(error: EmailChangeStatusState.TerminalError): EmailChangeProcessError = Simple(
            errorData = ErrorData.Message(
                error.processState.errorCode,
                null,
                error.processState.errorDisplayMessage ?: error.processState.errorMessage.orEmpty()
            )
        )

        /**
         * Unlike the terminal overload, this passes errorDisplayMessage with no fallback to
         * errorMessage.
         */
        fun fromError(error: AbstractProcessState.Error): EmailChangeProcessError = Simple(
            errorData = ErrorData.Message(
                error.errorCode,
                null,
                error.errorDisplayMessage
            )
        )

        fun fromError(error: EmailChangeStatusState.NonTerminalError): EmailChangeProcessError = Simple(
            errorData = error.errorData
        )
    }
}
