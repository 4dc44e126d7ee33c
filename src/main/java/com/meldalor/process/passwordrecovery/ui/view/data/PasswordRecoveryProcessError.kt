/*
 * Turns password recovery screen states and process errors into a small set of UI error cases.
 * WrongCaptcha and WrongConfirmationCode carry data that needs its own handling, and everything
 * else becomes Simple with an ErrorData.
 */
package com.meldalor.process.passwordrecovery.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class PasswordRecoveryProcessError {
    class Simple(val errorData: ErrorData) : PasswordRecoveryProcessError()

    object WrongCaptcha : PasswordRecoveryProcessError()
    class WrongConfirmationCode(val checkCodeRemainingAttempts: Int) : PasswordRecoveryProcessError()

    companion object {
        /**
         * Compared with errorCode on the error of a send-code state.
         */
        private const val WRONG_CONFIRMATION_CODE = 10
        /**
         * Compared with errorCode only in the NonTerminalError overload of fromError.
         */
        private const val WRONG_CAPTCHA = 19

        /**
         * Returns null for any state that is not SendCodeState, and for a SendCodeState with no
         * error. For example, a send-code error with code 10 and 2 remaining attempts gives
         * WrongConfirmationCode(2).
         */
        fun fromState(state: PasswordRecoveryScreenState): PasswordRecoveryProcessError? = when (state) {
            is PasswordRecoveryScreenState.SendCodeState -> state.error?.let {
                if (it.errorCode == WRONG_CONFIRMATION_CODE) {
                    WrongConfirmationCode(state.checkCodeRemainingAttempts)
                } else {
                    // Other codes go to the fromError overload that matches the static type of
                    // state.error.
                    fromError(it)
                }
            }
            else -> null
        }

        /**
         * For example, errorCode 19 gives the WrongCaptcha object. Any other code keeps the
         * error's own errorData inside Simple.
         */
        fun fromError(error: PasswordRecoveryStatusState.NonTerminalError): PasswordRecoveryProcessError = when (error.errorCode) {
            WRONG_CAPTCHA -> WrongCaptcha
            else -> Simple(error.errorData)
        }

        /**
         * Uses errorDisplayMessage, then errorMessage, then an empty string, so the
         * ErrorData.Message text is never null.
         */
        fun fromError(error: PasswordRecoveryStatusState.TerminalError): PasswordRecoveryProcessError = Simple(ErrorData.Message(error.processState.errorCode, null, error.processState.errorDisplayMessage ?: error.processState.errorMessage ?: ""))

        /**
         * Passes errorDisplayMessage through unchanged, with no fallback, unlike the TerminalError
         * overload.
         */
        fun fromError(error: AbstractProcessState.Error): PasswordRecoveryProcessError = Simple(ErrorData.Message(error.errorCode, null, error.errorDisplayMessage))
    }
}
