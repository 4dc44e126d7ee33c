/*
 * Maps password change screen and status states into two UI error shapes: Simple, which wraps
 * ErrorData, or WrongConfirmationCode, which carries the remaining code-check attempts. fromState
 * returns an error only for an EnterCodeState that holds one. It picks WrongConfirmationCode when
 * the error code equals WRONG_CONFIRMATION_CODE and otherwise hands the error to a fromError
 * overload. Each fromError overload returns Simple, either building an ErrorData.Message with a
 * null second argument or reusing the ErrorData it is given.
 */
package com.meldalor.process.passwordchange.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeScreenState
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class PasswordChangeProcessError {

    class Simple(val errorData: ErrorData) : PasswordChangeProcessError()

    class WrongConfirmationCode(val checkCodeRemainingAttempts: Int) : PasswordChangeProcessError()

    companion object {
        private const val WRONG_CONFIRMATION_CODE = 10

        fun fromState(state: PasswordChangeScreenState): PasswordChangeProcessError? {
            if (state !is PasswordChangeScreenState.EnterCodeState) {
                return null
            }
            val error = state.error
            return when {
                error == null -> null
                // Only this exact code becomes WrongConfirmationCode; every other error code goes
                // to fromError and ends up as Simple.
                error.errorCode == WRONG_CONFIRMATION_CODE -> {
                    // When authCode is null, the remaining attempt count falls back to 0.
                    val remainingAttempts = state.authCode
                        ?.checkCodeRemainingAttemptsCount ?: 0
                    WrongConfirmationCode(remainingAttempts)
                }
                else -> {
                    fromError(error)
                }
            }
        }

        fun fromError(error: PasswordChangeStatusState.TerminalError): PasswordChangeProcessError {
            // The display message is preferred, then the raw message, and an empty string is used
            // when both are null.
            val errorMessage = error.processState.errorDisplayMessage
                ?: error.processState.errorMessage ?: ""
            return Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    errorMessage
                )
            )
        }

        fun fromError(error: AbstractProcessState.Error): PasswordChangeProcessError {
            return Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.retrieveUiErrorMessage()
                )
            )
        }

        fun fromError(
            error: PasswordChangeStatusState.NonTerminalError
        ): PasswordChangeProcessError {
            // The existing ErrorData is passed through as it is, without building a new Message.
            return Simple(error.errorData)
        }
    }
}
