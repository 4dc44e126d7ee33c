/*
 * Adapts the email-confirmation SDK's flow callbacks into two Rx streams a view model can observe.
 * Step requests (createProcess, sendCode, onComplete) become screen states, while progress,
 * cancellation, rejection and failures become status states. Each screen change first pushes None
 * to the status stream, so a status does not outlive its screen, while status updates leave the
 * screen unchanged. Both relays replay their latest value to new subscribers.
 */
package com.meldalor.process.emailchange.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.emailchange.ui.viewmodel.data.EmailChangeScreenState
import com.meldalor.process.emailchange.ui.viewmodel.data.EmailChangeStatusState
import com.meldalor.sdk.EmailConfirmationHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.email_confirmation.CreateProcess
import com.meldalor.sdk.registration.model.email_confirmation.SendCode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class EmailChangeFlowCallback : EmailConfirmationHandle.FlowCallback {

    /**
     * Starts at Init, so the relay always holds a value and each new subscriber receives the
     * current screen.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<EmailChangeScreenState>(EmailChangeScreenState.Init)
    /**
     * No default, so subscribers get nothing until the first status or screen change; None means
     * no status is shown.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<EmailChangeStatusState>>()

    /**
     * Synchronous read of the latest screen; the !! holds because the relay was created with a
     * default value.
     */
    val state: EmailChangeScreenState
        get() = _rxScreenState.value!!

    val rxScreenState: Observable<EmailChangeScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<EmailChangeStatusState>> = _rxStatusState

    /**
     * SDK exceptions become a status over the current screen rather than a new screen.
     */
    override fun onFailure(failure: Throwable) {
        acceptStatusState(EmailChangeStatusState.NonTerminalError(ErrorData.fromException(failure)))
    }

    override fun sendCode(
            stateCallback: StateCallback<SendCode>,
            canceller: EmailConfirmationHandle.ICanceller,
            error: AbstractProcessState.Error?,
            codeLength: Int?,
            sendCodeRemainingAttempts: Int?,
            resendCodeIntervalSeconds: Int?
    ) {
        acceptScreenState(EmailChangeScreenState.SendCodeState(stateCallback, canceller, error, codeLength, sendCodeRemainingAttempts, resendCodeIntervalSeconds))
    }

    override fun onRejected(processState: EmailConfirmationHandle.ProcessState) {
        acceptStatusState(EmailChangeStatusState.Rejected(processState.rejectionCode, processState))
    }

    override fun onComplete(processState: EmailConfirmationHandle.ProcessState) {
        acceptScreenState(EmailChangeScreenState.Completed)
    }

    override fun onProcessing(processState: EmailConfirmationHandle.ProcessState) {
        acceptStatusState(EmailChangeStatusState.Processing)
    }

    override fun onCancelled(processState: EmailConfirmationHandle.ProcessState) {
        acceptStatusState(EmailChangeStatusState.Cancelled)
    }

    override fun onError(processState: EmailConfirmationHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptStatusState(EmailChangeStatusState.TerminalError(processState))
    }

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(EmailChangeScreenState.CreateProcessState(stateCallback))
    }

    // Switching screens clears any status shown for the previous one.
    private fun acceptScreenState(state: EmailChangeScreenState) {
        // None goes out before the new screen, so an observer reacting to the new screen never
        // sees the previous screen's status still set.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: EmailChangeStatusState) {
        _rxStatusState.accept(state.toOptional())
    }
}
