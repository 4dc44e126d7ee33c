/*
 * Turns phone-change states into errors for the UI, which come in two kinds: Simple, which wraps
 * ErrorData, and the WrongConfirmationCode singleton. fromState looks only at the SMS-code screen
 * states and returns null when no error is attached. When there is an error, it chooses the
 * singleton for code 12 and otherwise hands off to the AbstractProcessState.Error overload. The
 * other overloads convert status errors: a non-terminal error passes its ErrorData through
 * unchanged, and a terminal error builds an ErrorData.Message from the process state.
 */
package com.meldalor.phonechange.commons.fon.ui.view.data

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeStatusState
import com.meldalor.process.commons.domain.AbstractProcessState

sealed class PhoneChangeProcessError {

    class Simple(val errorData: ErrorData) : PhoneChangeProcessError()

    object WrongConfirmationCode : PhoneChangeProcessError()

    companion object {

        private const val WRONG_CONFIRMATION_CODE = 12

        fun fromState(state: TsupisPhoneChangeScreenState): PhoneChangeProcessError? {
            return when (state) {
                is TsupisPhoneChangeScreenState.SendSmsCodeState -> {
                    if (state.error != null) {
                        // If errorCode is 12, the result is WrongConfirmationCode. Any other code,
                        // for example 5, becomes Simple.
                        return if (state.error.errorCode == WRONG_CONFIRMATION_CODE) {
                            PhoneChangeProcessError.WrongConfirmationCode
                        } else {
                            fromError(state.error)
                        }
                    } else {
                        null
                    }
                }
                else -> null
            }
        }

        fun fromError(error: TsupisPhoneChangeStatusState.NonTerminalError): PhoneChangeProcessError {
            return PhoneChangeProcessError.Simple(error.errorData)
        }

        fun fromError(error: TsupisPhoneChangeStatusState.TerminalError): PhoneChangeProcessError {
            // The display message takes precedence over the raw message. If both are null, the
            // text becomes an empty string instead of null.
            val text = error.processState.errorDisplayMessage
                ?: error.processState.errorMessage ?: ""
            return PhoneChangeProcessError.Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    text.asVO()
                )
            )
        }

        fun fromError(error: AbstractProcessState.Error): PhoneChangeProcessError {
            return PhoneChangeProcessError.Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.errorDisplayMessage?.asVO()
                )
            )
        }
    }
}
