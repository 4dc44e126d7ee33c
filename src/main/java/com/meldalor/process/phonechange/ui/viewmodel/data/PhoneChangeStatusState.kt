package com.meldalor.process.phonechange.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle

/**
 * Sealed status of a phone change process. Processing and Cancelled carry no data, while the other
 * states hold a rejection code with process state, recoverable error data, or the final process
 * state.
 */
sealed class PhoneChangeStatusState {
    object Processing : PhoneChangeStatusState()
    object Cancelled : PhoneChangeStatusState()
    class Rejected(val rejectionCode: Int, val processState: TsupisPhoneNumberChangeHandle.ProcessState) : PhoneChangeStatusState()
    class NonTerminalError(val errorData: ErrorData) : PhoneChangeStatusState()
    class TerminalError(val processState: TsupisPhoneNumberChangeHandle.ProcessState) : PhoneChangeStatusState()
}
