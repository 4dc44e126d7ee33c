/*
 * Turns the deposit-limits process callbacks into two Rx relays that the UI observes. Steps that
 * need user input (creating the process, entering a code) and completion replace the screen state.
 * The input steps carry the process's StateCallback. Processing, cancellation, rejection and
 * errors only set a status alongside the current screen. The screen relay always holds a value,
 * starting at Init, and each screen change resets the status to None.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsScreenState
import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsStatusState
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.core.StateCallback
import com.meldalor.process.depositlimits.DepositLimitsHandle
import com.meldalor.process.depositlimits.model.CreateProcess
import com.meldalor.process.depositlimits.model.EnterCode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class DepositLimitsFlowCallback: DepositLimitsHandle.FlowCallback
{
	private val _rxScreenState = BehaviorRelay.createDefault<DepositLimitsScreenState>(DepositLimitsScreenState.Init)
	// Has no default, so subscribers get nothing until the first status or screen change; after
	// that, None means no status is shown.
	private val _rxStatusState = BehaviorRelay.create<Optional<DepositLimitsStatusState>>()

	val rxScreenState: Observable<DepositLimitsScreenState> = _rxScreenState
	val rxStatusState: Observable<Optional<DepositLimitsStatusState>> = _rxStatusState

	// The non-null assertion holds because the relay is created with a default and only ever
	// accepts non-null states.
	val state: DepositLimitsScreenState get() = _rxScreenState.value!!

	override fun createProcess(callback: StateCallback<CreateProcess>)
	{
		acceptScreenState(DepositLimitsScreenState.CreateProcessState(callback = callback))
	}

	override fun waitForCode(
		callback: StateCallback<EnterCode>,
		resendRequester: DepositLimitsHandle.ICodeResendRequester,
		error: AbstractProcessState.Error?,
		confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
		limits: DepositLimitsHandle.ProcessState.Limits?)
	{
		acceptScreenState(DepositLimitsScreenState.WaitForCodeState(callback, error, confirmationCodeInfo, resendRequester))
	}

	override fun onProcessing(
		processState: DepositLimitsHandle.ProcessState,
		limits: DepositLimitsHandle.ProcessState.Limits?)
	{
		// Only the status changes here, so the screen the user is on stays as it was.
		acceptStatusState(DepositLimitsStatusState.Processing)
	}

	override fun onComplete(
		callback: StateCallback<CreateProcess>,
		processState: DepositLimitsHandle.ProcessState,
		limits: DepositLimitsHandle.ProcessState.Limits?)
	{
		acceptScreenState(DepositLimitsScreenState.Completed(limits = limits))
	}

	override fun onCancelled(processState: DepositLimitsHandle.ProcessState)
	{
		acceptStatusState(DepositLimitsStatusState.Cancelled)
	}

	override fun onRejected(processState: DepositLimitsHandle.ProcessState)
	{
		acceptStatusState(DepositLimitsStatusState.Rejected(processState.rejectionCode, processState))
	}

	override fun onError(processState: DepositLimitsHandle.ProcessState)
	{
		acceptStatusState(DepositLimitsStatusState.TerminalError(processState))
	}

	override fun onFailure(e: Throwable)
	{
		// The throwable becomes ErrorData as a non-terminal status, leaving the current screen and
		// its callback in place.
		acceptStatusState(DepositLimitsStatusState.NonTerminalError(ErrorData.fromException(e)))
	}

	// A new screen state clears any status left from the previous one.
	private fun acceptScreenState(state: DepositLimitsScreenState)
	{
		// Status is cleared before the screen is emitted, so an observer that reacts to the new
		// screen cannot read the previous screen's status.
		_rxStatusState.accept(None)
		_rxScreenState.accept(state)
	}

	private fun acceptStatusState(state: DepositLimitsStatusState)
	{
		_rxStatusState.accept(state.toOptional())
	}
}
