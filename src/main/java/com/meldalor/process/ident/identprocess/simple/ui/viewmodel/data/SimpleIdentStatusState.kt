package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.SimpleVerificationHandle

/**
 *  Represents an additional UI states of the simple ident process.
 */
sealed class SimpleIdentStatusState {

    /**
     *  Represents a cancellation state of verification process.
     */
    object Cancelled : SimpleIdentStatusState()

    /**
     *  Represents a rejection state of verification process.
     *  @param rejectionCode a rejection code.
     *  @param processState a state of verification from SDK.
     */
    class Rejected(
        val rejectionCode: Int,
        val processState: SimpleVerificationHandle.ProcessState
    ) : SimpleIdentStatusState()

    /**
     *  Represents an error state of process which could be handled by a user.
     *  @param errorData an error data.
     */
    class NonTerminalError(val errorData: ErrorData) : SimpleIdentStatusState()

    /**
     *  Represents an error state of process which can't be handled by a user
     *  and a user has to restart the process.
     *  @param processState a state of verification from SDK.
     */
    class TerminalError(val processState: SimpleVerificationHandle.ProcessState) :
        SimpleIdentStatusState()
}
