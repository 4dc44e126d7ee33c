/*
 * Status outcomes of a deposit limits process run: processing, cancelled, rejected with a numeric
 * code, a non-terminal error or a terminal error. Rejected and TerminalError keep the process
 * state, while NonTerminalError carries only ErrorData.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel.data

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.process.depositlimits.DepositLimitsHandle

sealed class DepositLimitsStatusState {
    object Processing : DepositLimitsStatusState()
    object Cancelled : DepositLimitsStatusState()
    class Rejected(
        val rejectionCode: Int,
        val processState: DepositLimitsHandle.ProcessState
    ) : DepositLimitsStatusState()
    class NonTerminalError(val errorData: ErrorData) : DepositLimitsStatusState()
    class TerminalError(val processState: DepositLimitsHandle.ProcessState) : DepositLimitsStatusState()
}
