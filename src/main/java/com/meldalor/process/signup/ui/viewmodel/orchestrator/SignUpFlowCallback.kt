/*
 * Turns the registration handle's callbacks into two RxRelay streams: one for the current screen
 * and one for an optional status overlay. Step callbacks wrap the handle's StateCallback in a
 * screen state, so the UI can later answer that step through it. Outcome callbacks post a status
 * instead. Publishing a screen first resets the status to None, so a status only applies to the
 * screen that was current when it arrived.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.signup.ui.viewmodel.data.SignUpScreenState
import com.meldalor.process.signup.ui.viewmodel.data.SignUpStatusState
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class SignUpFlowCallback : SuperRegistrationHandle.FlowCallback {

    /**
     * Seeded with Init, so the relay always holds a value and the requireNotNull in state cannot
     * fail.
     */
    private val _rxScreenState: BehaviorRelay<SignUpScreenState> = BehaviorRelay.createDefault(SignUpScreenState.Init)
    /**
     * Has no default, so subscribers receive nothing until the first screen or status is
     * published, and None means no status is shown.
     */
    private val _rxStatusState: BehaviorRelay<Optional<SignUpStatusState>> = BehaviorRelay.create()

    val rxScreenState: Observable<SignUpScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<SignUpStatusState>> = _rxStatusState

    val state: SignUpScreenState
        get() = requireNotNull(_rxScreenState.value)

    /**
     * The StateCallback is kept inside the screen state, because that is how the user's input
     * later reaches the handle.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(SignUpScreenState.CreateProcessState.Default(stateCallback))
    }

    override fun createProcessWithCaptcha(stateCallback: StateCallback<CreateProcessWithCaptcha>, captchaFetcher: AbstractProcessHandle.CaptchaFetcher) {
        acceptScreenState(SignUpScreenState.CreateProcessState.WithCaptcha(stateCallback, captchaFetcher))
    }

    override fun sendSmsCode(
        stateCallback: StateCallback<SendSmsCode>,
        phoneNumber: String?,
        codeLength: Int?,
        requester: SuperRegistrationHandle.ICodeResendRequester,
        remainingResendSmsAttemptsCount: Int?,
        resendCodeIntervalSeconds: Int?,
        canceller: SuperRegistrationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        // The error travels inside the screen state, not as a status, because acceptScreenState
        // would immediately clear a status back to None.
        acceptScreenState(
            SignUpScreenState.SendSmsCodeState(
                stateCallback,
                phoneNumber,
                codeLength,
                requester,
                remainingResendSmsAttemptsCount,
                resendCodeIntervalSeconds,
                error
            )
        )
    }

    override fun onProcessing(state: SuperRegistrationHandle.ProcessState) {
        acceptScreenState(SignUpScreenState.ProcessingState)
    }

    override fun onComplete(state: SuperRegistrationHandle.ProcessState) {
        // Either id is null when the state has no account or no additional data.
        acceptScreenState(SignUpScreenState.Completed(state.account?.id, state.additional?.fsid))
    }

    override fun onFailure(failure: Throwable) {
        // A thrown failure carries no process error code, so the code is null and the error data
        // is built from the exception.
        acceptStatusState(SignUpStatusState.NonTerminalError(null, ErrorData.fromException(failure)))
    }

    override fun onRejected(processState: SuperRegistrationHandle.ProcessState) {
        acceptStatusState(SignUpStatusState.Rejected(processState.rejectionCode, processState))
    }

    override fun onCancelled(processState: SuperRegistrationHandle.ProcessState) {
        acceptStatusState(SignUpStatusState.Cancelled)
    }

    override fun onError(processState: SuperRegistrationHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptStatusState(
            SignUpStatusState.NonTerminalError(
                processState.errorCode,
                ErrorData.Message(processState.errorCode, null, processState.retrieveUiErrorMessage())
            )
        )
    }

    // A new screen clears any pending status before it is shown
    private fun acceptScreenState(state: SignUpScreenState) {
        // Status is cleared before the screen is emitted. For example, an error shown on one SMS
        // screen is gone by the time the next screen arrives.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: SignUpStatusState) {
        // Only the status relay changes, so the current screen stays as it is and the status
        // overlays it.
        _rxStatusState.accept(state.toOptional())
    }
}
