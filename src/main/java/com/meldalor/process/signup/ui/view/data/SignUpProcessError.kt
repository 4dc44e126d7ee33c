/*
 * Turns sign-up errors from several sources into three cases: a wrong confirmation code, a wrong
 * captcha, or a Simple error that carries ErrorData. Code 10 is only singled out when the error
 * comes from a SendSmsCodeState screen state, and code 19 only in the NonTerminalError overload.
 * Terminal errors and process-state errors always become Simple, with a message built from the
 * process's own error fields.
 */
package com.meldalor.process.signup.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.signup.ui.viewmodel.data.SignUpScreenState
import com.meldalor.process.signup.ui.viewmodel.data.SignUpStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class SignUpProcessError {

    class WrongConfirmationCode(val checkCodeRemainingAttempts: Int?) : SignUpProcessError()

    object WrongCaptcha : SignUpProcessError()

    class Simple(val errorData: ErrorData) : SignUpProcessError()

    companion object {
        private const val WRONG_CAPTCHA = 19
        private const val WRONG_CONFIRMATION_CODE = 10

        /**
         * Gives null for any screen state other than SendSmsCodeState, and also for that state
         * when it holds no error.
         */
        fun fromState(screenState: SignUpScreenState): SignUpProcessError? {
            if (screenState is SignUpScreenState.SendSmsCodeState) {
                return screenState.error?.let { error ->
                    if (error.errorCode == WRONG_CONFIRMATION_CODE) {
                        // A wrong code gets its own type. The state carries only the SMS resend
                        // count, not the code-check count, so no attempt count is given.
                        WrongConfirmationCode(null)
                    } else {
                        // Any code other than 10 is passed to fromError, so WrongConfirmationCode
                        // never comes from this branch.
                        fromError(error)
                    }
                }
            }
            return null
        }

        fun fromError(error: SignUpStatusState.NonTerminalError): SignUpProcessError {
            // Only code 19 is mapped here; code 10 becomes Simple when it arrives through this
            // overload.
            return when (error.errorCode) {
                WRONG_CAPTCHA -> WrongCaptcha
                else -> SignUpProcessError.Simple(error.errorData)
            }
        }

        /**
         * The text falls back from the display message to the raw message and then to "", so
         * Simple always gets non-null text.
         */
        fun fromError(error: SignUpStatusState.TerminalError): SignUpProcessError {
            return Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    error.processState.errorDisplayMessage ?: error.processState.errorMessage ?: ""
                )
            )
        }

        /**
         * No code is special here; even 10 or 19 becomes Simple with the UI message from the
         * error.
         */
        fun fromError(error: AbstractProcessState.Error): SignUpProcessError {
            return Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.retrieveUiErrorMessage()
                )
            )
        }
    }
}
