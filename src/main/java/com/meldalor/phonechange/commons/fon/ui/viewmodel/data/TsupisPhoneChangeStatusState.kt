/*
 * Overall status of the phone change process: processing, cancelled, rejected with a code and
 * process state, or failed. Non-terminal errors carry ready-made ErrorData. Terminal ones keep the
 * process state, from which PhoneChangeProcessError builds a message.
 */
package com.meldalor.phonechange.commons.fon.ui.viewmodel.data

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.phonechange.commons.fon.domain.handle.TsupisPhoneNumberChangeHandle

sealed class TsupisPhoneChangeStatusState {

    object Processing : TsupisPhoneChangeStatusState()

    object Cancelled : TsupisPhoneChangeStatusState()

    class Rejected(
            val rejectionCode: Int,
            val processState: TsupisPhoneNumberChangeHandle.ProcessState
    ) : TsupisPhoneChangeStatusState()

    class NonTerminalError(val errorData: ErrorData) : TsupisPhoneChangeStatusState()

    class TerminalError(val processState: TsupisPhoneNumberChangeHandle.ProcessState) : TsupisPhoneChangeStatusState()
}
