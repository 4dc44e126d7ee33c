/*
 * Turns errors from the process into the single Simple case holding ErrorData. There is one
 * fromError overload per source: a process Error, a terminal status error, and a non-terminal one
 * that already carries ErrorData and is passed through unchanged.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class CardIdentProcessError {
    class Simple(val errorData: ErrorData) : CardIdentProcessError()


    companion object {
        fun fromError(error: AbstractProcessState.Error): CardIdentProcessError {
            return Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.retrieveUiErrorMessage()
                )
            )
        }

        fun fromError(error: CardIdentStatusState.TerminalError): CardIdentProcessError {
            return Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    (error.processState.errorDisplayMessage ?: error.processState.errorMessage) ?: ""
                )
            )
        }

        fun fromError(error: CardIdentStatusState.NonTerminalError): CardIdentProcessError {
            return Simple(error.errorData)
        }
    }
}
