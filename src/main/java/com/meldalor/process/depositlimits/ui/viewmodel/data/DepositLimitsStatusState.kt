/*
 * Status of a running deposit-limits process: processing, canceled, rejected with a code, or
 * failed. NonTerminalError carries only error data, while Rejected and TerminalError keep the full
 * process state.
 */
package com.meldalor.process.depositlimits.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.DepositLimitsHandle

sealed class DepositLimitsStatusState {
	object Processing : DepositLimitsStatusState()
	object Canceled : DepositLimitsStatusState()
	class Rejected(val rejectionCode: Int, val processState: DepositLimitsHandle.ProcessState) : DepositLimitsStatusState()
	class NonTerminalError(val errorData: ErrorData) : DepositLimitsStatusState()
	class TerminalError(val processState: DepositLimitsHandle.ProcessState) : DepositLimitsStatusState()
}
