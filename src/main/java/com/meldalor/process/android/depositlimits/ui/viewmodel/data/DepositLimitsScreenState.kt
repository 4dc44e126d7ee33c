/*
 * Screen-level steps of the deposit limits process: Init, creating the process, waiting for a
 * confirmation code, and Completed with the resulting limits, which may be null. The two working
 * steps carry the StateCallback that the step answers through. WaitForCodeState also holds an
 * optional error, optional code info and a resend requester that is always present.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel.data

import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.core.StateCallback
import com.meldalor.process.depositlimits.DepositLimitsHandle
import com.meldalor.process.depositlimits.model.CreateProcess
import com.meldalor.process.depositlimits.model.EnterCode

sealed class DepositLimitsScreenState {
    object Init : DepositLimitsScreenState()
    class CreateProcessState(val callback: StateCallback<CreateProcess>) : DepositLimitsScreenState()

    class WaitForCodeState(
        val callback: StateCallback<EnterCode>,
        val error: AbstractProcessState.Error?,
        val confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
        val resendRequester: DepositLimitsHandle.ICodeResendRequester,
    ) : DepositLimitsScreenState()

    class Completed(val limits: DepositLimitsHandle.ProcessState.Limits?) : DepositLimitsScreenState()
}
