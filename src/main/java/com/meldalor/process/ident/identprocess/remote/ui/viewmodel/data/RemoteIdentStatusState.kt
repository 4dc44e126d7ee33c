/*
 * Closed set of outcomes for a remote identification process. Cancelled carries nothing, Rejected
 * carries a code, a process state and an optional id, and the error cases hold either ErrorData or
 * a process state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.RemoteIdentHandle

sealed class RemoteIdentStatusState {

    object Cancelled : RemoteIdentStatusState()

    class Rejected(
            val rejectionCode: Int,
            val processState: RemoteIdentHandle.ProcessState,
            val qiwiProcessId: String?
    ) : RemoteIdentStatusState()

    class NonTerminalError(
            val errorData: ErrorData
    ) : RemoteIdentStatusState()

    class TerminalError(
            val processState: RemoteIdentHandle.ProcessState
    ) : RemoteIdentStatusState()

}
