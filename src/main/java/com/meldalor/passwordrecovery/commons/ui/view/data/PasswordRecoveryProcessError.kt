/*
 * Maps screen states and process errors onto three UI error kinds: the WrongCaptcha singleton,
 * WrongConfirmationCode with the remaining attempts, and Simple wrapping ErrorData. fromState
 * switches on the screen-state variant and hands any error to the fromError overloads. Those
 * overloads build an ErrorData.Message from an error code and display text. Two private numeric
 * codes decide when a specific kind is used instead of Simple.
 */
package com.meldalor.passwordrecovery.commons.ui.view.data

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.process.commons.domain.AbstractProcessState

sealed class PasswordRecoveryProcessError {
    object WrongCaptcha : PasswordRecoveryProcessError()
    class Simple(val errorData: ErrorData) : PasswordRecoveryProcessError()
    class WrongConfirmationCode(
        val checkCodeRemainingAttempts: Int,
    ) : PasswordRecoveryProcessError()

    companion object {
        private const val WRONG_CONFIRMATION_CODE = 10
        private const val WRONG_CAPTCHA = 19

        fun fromState(state: PasswordRecoveryScreenState): PasswordRecoveryProcessError? {
            return when (state) {
                is PasswordRecoveryScreenState.Init -> null
                is PasswordRecoveryScreenState.CreateProcessState -> null
                is PasswordRecoveryScreenState.SendCodeState -> {
                    // A null error gives null, so a send-code state with no error produces no UI
                    // error; WRONG_CONFIRMATION_CODE is checked before the generic mapping.
                    state.error?.let { error ->
                        if (error.errorCode == WRONG_CONFIRMATION_CODE) {
                            // The attempt count comes from the state, not from the error; for
                            // example, a state with 2 attempts left yields
                            // WrongConfirmationCode(2).
                            WrongConfirmationCode(state.checkCodeRemainingAttempts)
                        } else {
                            fromError(error)
                        }
                    }
                }
                is PasswordRecoveryScreenState.SetPasswordState -> state.error?.let { fromError(it) }
            }
        }

        /**
         * Passes null as the second Message argument, and a missing display message stays null
         * with no fallback text.
         */
        fun fromError(error: AbstractProcessState.Error): PasswordRecoveryProcessError {
            return Simple(
                errorData = ErrorData.Message(
                    error.errorCode,
                    null,
                    error.errorDisplayMessage?.asVO()
                )
            )
        }

        fun fromError(error: PasswordRecoveryStatusState.NonTerminalError): PasswordRecoveryProcessError {
            return when (error.errorCode) {
                // Only WRONG_CAPTCHA maps to the singleton; any other code keeps the error's
                // existing errorData.
                WRONG_CAPTCHA -> WrongCaptcha
                else -> Simple(error.errorData)
            }
        }

        /**
         * Falls back from the display message to the raw errorMessage and then to an empty string,
         * so unlike the overload above this text is never null.
         */
        fun fromError(error: PasswordRecoveryStatusState.TerminalError): PasswordRecoveryProcessError {
            return Simple(
                errorData = ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    (error.processState.errorDisplayMessage
                        ?: error.processState.errorMessage ?: "").asVO()
                )
            )
        }
    }
}
