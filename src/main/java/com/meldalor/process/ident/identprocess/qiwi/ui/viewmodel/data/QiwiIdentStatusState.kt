package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.QiwiVerificationHandle

/**
 * Final outcomes of a qiwi verification process, apart from the screen states; only
 * NonTerminalError carries ErrorData, while Rejected and TerminalError carry the process state.
 */
sealed class QiwiIdentStatusState
{
    /** Verification process was canceled **/
    object Cancelled: QiwiIdentStatusState()

    /** Verification was rejected **/
    class Rejected(val rejectionCode: Int, val processState: QiwiVerificationHandle.ProcessState): QiwiIdentStatusState()

    /** Verification failed because of a non-terminal error **/
    class NonTerminalError(val errorData: ErrorData): QiwiIdentStatusState()

    /** Verification failed because of a terminal error **/
    class TerminalError(val processState: QiwiVerificationHandle.ProcessState): QiwiIdentStatusState()
}
