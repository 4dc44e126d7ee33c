/*
 * Turns deposit-limit flow callbacks into two RxJava streams for the UI: a screen state that
 * starts at Init and always holds a value, and an optional status. Callbacks that create a
 * process, wait for a code or complete the flow replace the screen state and clear any status
 * first. Processing, cancellation, rejection, errors and failures only publish a status and leave
 * the current screen unchanged. Both relays replay their latest value to new subscribers.
 */
package com.meldalor.process.depositlimits.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsScreenState
import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsStatusState
import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.sdk.deposit_limit.model.CreateProcess
import com.meldalor.sdk.deposit_limit.model.EnterCode
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Implements state listener for the current deposit limits flow.
 */
class DepositLimitsFlowCallback : DepositLimitsHandle.FlowCallback {

    /**
     * Seeded with Init so the relay always holds a value, which is what lets state use value!!
     * without throwing.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<DepositLimitsScreenState>(DepositLimitsScreenState.Init)
    /**
     * Has no default, so subscribers receive nothing until the first callback; None means no
     * status is currently shown.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<DepositLimitsStatusState>>()

    val rxScreenState: Observable<DepositLimitsScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<DepositLimitsStatusState>> = _rxStatusState

    /**
     * Synchronous read of the latest screen state, for example Init before any callback has
     * arrived.
     */
    val state: DepositLimitsScreenState get() = _rxScreenState.value!!

    // region DepositLimitsHandle.FlowCallback implementation
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(DepositLimitsScreenState.CreateProcessState(stateCallback))
    }

    override fun waitForCode(
        callback: StateCallback<EnterCode>,
        resendRequester: DepositLimitsHandle.ICodeResendRequester,
        canceller: DepositLimitsHandle.ICanceller,
        error: AbstractProcessState.Error?,
        confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
        limits: DepositLimitsHandle.ProcessState.Limits?
    ) {
        // The resend requester and canceller go into the state, so one emission gives a subscriber
        // everything the code-entry step needs.
        acceptScreenState(
            DepositLimitsScreenState.WaitForCodeState(
                callback,
                error,
                confirmationCodeInfo,
                resendRequester,
                canceller,
            )
        )
    }

    override fun onProcessing(
        processState: DepositLimitsHandle.ProcessState,
        limits: DepositLimitsHandle.ProcessState.Limits?
    ) {
        // Only the status changes, so a screen such as WaitForCodeState stays current while
        // processing is shown.
        acceptStatusState(DepositLimitsStatusState.Processing)
    }

    override fun onComplete(
        stateCallback: StateCallback<CreateProcess>,
        processState: DepositLimitsHandle.ProcessState,
        limits: DepositLimitsHandle.ProcessState.Limits?
    ) {
        // Completion is a screen state, so going through acceptScreenState also clears a pending
        // status such as Processing.
        acceptScreenState(DepositLimitsScreenState.Completed(limits))
    }

    override fun onCancelled(processState: DepositLimitsHandle.ProcessState) {
        acceptStatusState(DepositLimitsStatusState.Canceled)
    }

    override fun onRejected(processState: DepositLimitsHandle.ProcessState) {
        acceptStatusState(
            DepositLimitsStatusState.Rejected(
                processState.rejectionCode,
                processState
            )
        )
    }

    override fun onError(processState: DepositLimitsHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptStatusState(DepositLimitsStatusState.TerminalError(processState))
    }

    override fun onFailure(failure: Throwable) {
        // Unlike onError, which emits TerminalError with the process state, a thrown failure is
        // wrapped as ErrorData and reported as non-terminal.
        acceptStatusState(
            DepositLimitsStatusState.NonTerminalError(
                ErrorData.fromException(failure)
            )
        )
    }
    // endregion

    private fun acceptScreenState(state: DepositLimitsScreenState) {
        // The status is cleared before the new screen is emitted, so a status left from the
        // previous step, such as Processing, is gone by the time the new screen arrives.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: DepositLimitsStatusState) {
        _rxStatusState.accept(state.toOptional())
    }
}
