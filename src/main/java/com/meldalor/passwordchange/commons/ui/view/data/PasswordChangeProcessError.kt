package com.meldalor.passwordchange.commons.ui.view.data

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeScreenState
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeStatusState
import com.meldalor.process.commons.domain.AbstractProcessState

/**
 * An error of the password change flow as the screen shows it.
 */
sealed class PasswordChangeProcessError {

    /**
     * [isContactNeeded]: the dialog also offers the support contacts (set for terminal errors,
     * which end the process).
     */
    class Simple(val errorData: ErrorData, val isContactNeeded: Boolean = false) : PasswordChangeProcessError()

    class WrongConfirmationCode(val checkCodeRemainingAttempts: Int) : PasswordChangeProcessError()

    companion object {
        private const val WRONG_CONFIRMATION_CODE = 10

        /**
         * The error a step state carries, or null when it has none.
         */
        fun fromState(state: PasswordChangeScreenState): PasswordChangeProcessError? = when (state) {
            is PasswordChangeScreenState.EnterCodeState -> state.error?.let { error ->
                if (error.errorCode == WRONG_CONFIRMATION_CODE) {
                    WrongConfirmationCode(state.authCode?.checkCodeRemainingAttemptsCount ?: 0)
                } else {
                    fromError(error)
                }
            }
            is PasswordChangeScreenState.SetPasswordState -> state.error?.let { fromError(it) }
            else -> null
        }

        fun fromError(error: AbstractProcessState.Error): PasswordChangeProcessError =
            Simple(ErrorData.Message(error.errorCode, null, (error.retrieveUiErrorMessage() ?: "").asVO()))

        fun fromError(error: PasswordChangeStatusState.TerminalError): PasswordChangeProcessError =
            Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    (error.processState.errorDisplayMessage ?: error.processState.errorMessage ?: "").asVO()
                ),
                isContactNeeded = true
            )

        fun fromError(error: PasswordChangeStatusState.NonTerminalError): PasswordChangeProcessError =
            Simple(error.errorData)
    }
}
