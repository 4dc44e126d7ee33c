/*
 * Turns EmailHandle flow callbacks into two relays for the view model. Screen callbacks push a new
 * EmailScreenState after clearing the status to None. Status callbacks push only an
 * EmailStatusState and leave the screen unchanged.
 */
package com.meldalor.email.impl.fon.ui.viewmodel.orchestrator

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.email.impl.fon.domain.data.CreateProcess
import com.meldalor.email.impl.fon.domain.data.SendCode
import com.meldalor.email.impl.fon.domain.handle.EmailHandle
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailScreenState
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailStatusState
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class EmailFlowCallback : EmailHandle.FlowCallback {
    /**
     * Starts at Init, so new subscribers get the current screen at once.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<EmailScreenState>(EmailScreenState.Init)
    /**
     * Has no initial value, so subscribers see nothing until the first status or clear. None means
     * there is no status to show.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<EmailStatusState>>()

    val rxScreenState: Observable<EmailScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<EmailStatusState>> = _rxStatusState

    val state: EmailScreenState
        get() {
            // The !! cannot fail because the relay is created with a default value.
            return _rxScreenState.value!!
        }

    override fun onFailure(e: Throwable) {
        // The exception becomes a non-terminal error, and the screen state is left unchanged.
        acceptStatusState(EmailStatusState.NonTerminalError(ErrorData.fromException(e)))
    }

    override fun sendCode(
        callback: StateCallback<SendCode>,
        error: AbstractProcessState.Error?,
        codeLength: Int?,
        sendCodeRemainingAttempts: Int?,
        resendCodeIntervalSeconds: Int
    ) {
        acceptScreenState(
            EmailScreenState.SendCodeState(
                callback,
                error,
                codeLength,
                sendCodeRemainingAttempts,
                resendCodeIntervalSeconds
            )
        )
    }

    override fun createProcess(callback: StateCallback<CreateProcess>) =
        acceptScreenState(EmailScreenState.CreateProcessState(callback))

    override fun onRejected(processState: EmailHandle.ProcessState) =
        acceptStatusState(EmailStatusState.Rejected(processState.rejectionCode, processState))

    /**
     * processState is ignored here. Completion only switches the screen, which also clears any
     * status.
     */
    override fun onComplete(processState: EmailHandle.ProcessState) =
        acceptScreenState(EmailScreenState.Completed)

    override fun onProcessing(processState: EmailHandle.ProcessState) =
        acceptStatusState(EmailStatusState.Processing)

    override fun onCancelled(processState: EmailHandle.ProcessState) =
        acceptStatusState(EmailStatusState.Cancelled)

    override fun onError(processState: EmailHandle.ProcessState) =
        acceptStatusState(EmailStatusState.TerminalError(processState))

    private fun acceptScreenState(state: EmailScreenState) {
        // The status is cleared before the screen changes, so an observer of the new screen
        // already sees None rather than the previous status.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: EmailStatusState) =
        _rxStatusState.accept(state.toOptional())
}
