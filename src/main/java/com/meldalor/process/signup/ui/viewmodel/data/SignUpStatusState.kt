/*
 * Lists how a sign-up run can leave its normal steps: cancellation, rejection with a code, a
 * recoverable error with optional code, or a terminal failure.
 */
package com.meldalor.process.signup.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.SuperRegistrationHandle

sealed class SignUpStatusState {
    object Cancelled : SignUpStatusState()
    class Rejected(val rejectionCode: Int, val processState: SuperRegistrationHandle.ProcessState) : SignUpStatusState()
    class NonTerminalError(val errorCode: Int?, val errorData: ErrorData) : SignUpStatusState()
    class TerminalError(val processState: SuperRegistrationHandle.ProcessState) : SignUpStatusState()
}
