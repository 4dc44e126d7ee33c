/*
 * Turns phone-change error states into a two-case error type for the UI. fromState reads only
 * SendSmsCodeState. It returns null when that state has no error, WrongConfirmationCode when the
 * error code equals 12, and otherwise a Simple built by fromError. The fromError overloads take
 * three error sources and map each to Simple around ErrorData.
 */
package com.meldalor.process.phonechange.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeScreenState
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class PhoneChangeProcessError {

    class Simple(val errorData: ErrorData) : PhoneChangeProcessError()
    object WrongConfirmationCode : PhoneChangeProcessError()

    companion object {

        /**
         * Compared against the error's errorCode, so code 12 becomes WrongConfirmationCode and any
         * other code, such as 5, becomes Simple.
         */
        private const val WRONG_CONFIRMATION_CODE = 12

        fun fromState(state: PhoneChangeScreenState): PhoneChangeProcessError? {
            // Every screen state other than SendSmsCodeState gives null, even if it carries an
            // error.
            return when (state) {
                is PhoneChangeScreenState.SendSmsCodeState -> {
                    val error = state.error
                    when {
                        error != null -> {
                            if (error.errorCode == WRONG_CONFIRMATION_CODE) {
                                WrongConfirmationCode
                            } else {
                                fromError(error)
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }

        fun fromError(error: PhoneChangeStatusState.TerminalError): PhoneChangeProcessError {
            val processState = error.processState
            // The message is the display message if present, then the raw message, and an empty
            // string when both are null.
            return Simple(
                ErrorData.Message(
                    processState.errorCode,
                    null,
                    processState.errorDisplayMessage ?: processState.errorMessage ?: ""
                )
            )
        }

        fun fromError(error: PhoneChangeStatusState.NonTerminalError): PhoneChangeProcessError {
            // The error data is passed through as it is, with no mapping.
            return Simple(error.errorData)
        }

        fun fromError(error: AbstractProcessState.Error): PhoneChangeProcessError {
            // Unlike the TerminalError overload, errorDisplayMessage is used here with no
            // fallback.
            return Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.errorDisplayMessage
                )
            )
        }
    }

}
