/*
 * Turns process failures into the two error forms that the UI shows. Simple wraps an ErrorData
 * message, and WrongConfirmationCode carries the number of code attempts left. The fromError
 * overloads cover SDK error states and terminal and non-terminal status errors. fromState picks
 * between the two forms for wait-for-code screen states and returns null for every other screen
 * state.
 */
package com.meldalor.process.depositlimits.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsScreenState
import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class DepositLimitsProcessError {

    class Simple(val errorData: ErrorData) : DepositLimitsProcessError()

    /**
     * Holds how many more code checks the user may try.
     */
    class WrongConfirmationCode(val checkCodeRemainingAttempts: Int) : DepositLimitsProcessError()

    companion object {

        /**
         * Error code for an incorrectly entered confirmation code.
         */
        private const val WRONG_CONFIRMATION_CODE = 10

        fun fromError(error: AbstractProcessState.Error): DepositLimitsProcessError {
            return Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.retrieveUiErrorMessage()
                )
            )
        }

        /**
         * The display message is used first, then the raw error message, and an empty string if
         * neither is set.
         */
        fun fromError(error: DepositLimitsStatusState.TerminalError): DepositLimitsProcessError {
            return Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    error.processState.errorDisplayMessage ?: error.processState.errorMessage.orEmpty()
                )
            )
        }

        fun fromError(error: DepositLimitsStatusState.NonTerminalError): DepositLimitsProcessError {
            return Simple(error.errorData)
        }

        /**
         * Returns null when the state is not WaitForCodeState or when it has no error.
         */
        fun fromState(state: DepositLimitsScreenState): DepositLimitsProcessError? {
            return when (state) {
                is DepositLimitsScreenState.WaitForCodeState -> {
                    state.error?.let { error ->
                        val confirmationInfo = state.confirmationCodeInfo
                        // Any error code other than WRONG_CONFIRMATION_CODE is handed to fromError
                        // as a generic message.
                        when (error.errorCode) {
                            WRONG_CONFIRMATION_CODE -> {
                                // For example, error code 10 with confirmation info that reports 2
                                // attempts gives WrongConfirmationCode(2); if the confirmation
                                // info is missing, the count is 0.
                                WrongConfirmationCode(confirmationInfo?.checkCodeRemainingAttemptsCount ?: 0)
                            }
                            else -> fromError(error)
                        }
                    }
                }
                else -> null
            }
        }
    }
}
