/*
 * Sealed set of screen states for the deposit-limits flow, from Init through process creation and
 * code entry to Completed. Each state after Init carries the SDK callback or data its page needs.
 */
package com.meldalor.process.depositlimits.ui.viewmodel.data

import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.sdk.deposit_limit.model.CreateProcess
import com.meldalor.sdk.deposit_limit.model.EnterCode
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback

sealed class DepositLimitsScreenState {
	object Init : DepositLimitsScreenState()
	class CreateProcessState(val callback: StateCallback<CreateProcess>) : DepositLimitsScreenState()
	/**
	 * Bundles what the code page needs: the callback to answer, an optional earlier error, code
	 * metadata, and the handles to resend or cancel.
	 */
	class WaitForCodeState(
			val callback: StateCallback<EnterCode>,
			val error: AbstractProcessState.Error?,
			val confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
			val resendRequester: DepositLimitsHandle.ICodeResendRequester,
			val canceller: DepositLimitsHandle.ICanceller
	) : DepositLimitsScreenState()

	class Completed(val limits: DepositLimitsHandle.ProcessState.Limits?) : DepositLimitsScreenState()
}
