/*
 * Turns process error states into one of two UI error forms. Simple wraps ErrorData;
 * WrongConfirmationCode carries the number of attempts left. fromState looks only at
 * WaitForCodeState: error code 10 becomes WrongConfirmationCode, and any other code goes through
 * fromError. The three fromError overloads are chosen by the argument's static type and each
 * builds Simple.
 */
package com.meldalor.process.android.depositlimits.ui.view.data

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsScreenState
import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsStatusState
import com.meldalor.process.commons.domain.AbstractProcessState

sealed class DepositLimitsProcessError {
    class Simple(
        val errorData: ErrorData
    ) : DepositLimitsProcessError()

    class WrongConfirmationCode(
        val checkCodeRemainingAttempts: Int
    ) : DepositLimitsProcessError()

    companion object {
        private const val WRONG_CONFIRMATION_CODE = 10

        fun fromState(
            state: DepositLimitsScreenState
        ): DepositLimitsProcessError? = when (state) {
            is DepositLimitsScreenState.WaitForCodeState -> {
                // No error on the waiting state gives null, as every non-waiting state does.
                state.error?.let { error ->
                    when (error.errorCode) {
                        WRONG_CONFIRMATION_CODE -> {
                            // Missing code info counts as zero attempts. For example, code 10 with
                            // a remaining count of 2 gives WrongConfirmationCode(2), and with null
                            // info gives WrongConfirmationCode(0).
                            WrongConfirmationCode(state.confirmationCodeInfo?.checkCodeRemainingAttemptsCount ?: 0)
                        }
                        else -> fromError(error)
                    }
                }
            }
            else -> null
        }

        /**
         * The message prefers errorDisplayMessage, then errorMessage, then an empty string, so the
         * text passed to ErrorData.Message is never null here; the second argument is always null.
         */
        fun fromError(
            error: DepositLimitsStatusState.TerminalError
        ): DepositLimitsProcessError = Simple(
            ErrorData.Message(
                error.processState.errorCode,
                null,
                (error.processState.errorDisplayMessage
                    ?: error.processState.errorMessage.orEmpty())
                    .asVO()
            )
        )

        fun fromError(
            error: DepositLimitsStatusState.NonTerminalError
        ): DepositLimitsProcessError = Simple(error.errorData)

        /**
         * Unlike the terminal overload, the message here stays null when retrieveUiErrorMessage
         * returns null.
         */
        fun fromError(
            error: AbstractProcessState.Error
        ): DepositLimitsProcessError = Simple(
            ErrorData.Message(
                error.errorCode,
                null,
                error.retrieveUiErrorMessage()?.asVO()
            )
        )
    }
}
