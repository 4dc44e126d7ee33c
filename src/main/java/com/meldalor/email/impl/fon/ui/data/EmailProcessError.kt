/*
 * A sealed type for email-process failures with two cases: Simple, which holds ErrorData, and
 * WrongCodeError, which holds the remaining code attempts. The companion's fromError overloads
 * turn three error shapes into Simple, building an ErrorData.Message where the source has no ready
 * ErrorData.
 */
package com.meldalor.email.impl.fon.ui.data

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailStatusState
import com.meldalor.process.commons.domain.AbstractProcessState

sealed class EmailProcessError {

    class Simple(val errorData: ErrorData) : EmailProcessError()

    class WrongCodeError(val checkCodeRemainingAttempts: Int) : EmailProcessError()

    companion object {

        const val WRONG_CODE = 10

        fun fromError(error: EmailStatusState.TerminalError): EmailProcessError = with(error) {
            // The display message is preferred, then the raw message, then an empty string, so the
            // message passed on is never null.
            val errorMessage = processState.errorDisplayMessage ?: processState.errorMessage ?: ""
            val errorCode = processState.errorCode

            Simple(ErrorData.Message(errorCode, null, errorMessage.asVO()))
        }

        fun fromError(error: EmailStatusState.NonTerminalError): EmailProcessError = Simple(error.errorData)

        fun fromError(error: AbstractProcessState.Error): EmailProcessError = Simple(ErrorData.Message(error.errorCode, null, error.errorDisplayMessage?.asVO()))
    }
}
