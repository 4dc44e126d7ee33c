/*
 * Outcomes published beside the screen state rather than replacing it. TerminalError arises only
 * from errors during process creation, and NonTerminalError from failures and later-step errors.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.GosuslugiVerificationHandle.ProcessState

sealed class GosuslugiIdentStatusState {

    object Cancelled : GosuslugiIdentStatusState()
    class Rejected(val rejectionCode: Int, val processState: ProcessState) : GosuslugiIdentStatusState()
    class NonTerminalError(val errorData: ErrorData) : GosuslugiIdentStatusState()
    class TerminalError(val processState: ProcessState) : GosuslugiIdentStatusState()

}
