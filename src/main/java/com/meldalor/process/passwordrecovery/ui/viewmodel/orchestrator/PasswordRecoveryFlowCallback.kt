/*
 * Receives callbacks from the SDK password recovery handle and turns them into two Rx streams: the
 * current screen state, meaning the step that needs user input, and an optional status state for
 * processing, completion, rejection, cancellation and errors. Step callbacks wrap the SDK's
 * callback and helper objects into a screen state and publish it, clearing the status first.
 * Outcome callbacks only publish a status. Both streams are BehaviorRelays, so a new subscriber
 * gets the latest value at once.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState.CreateProcessState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState.Init
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState.SendCodeState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState.SetPasswordState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState.Cancelled
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState.Complete
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState.NonTerminalError
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState.Processing
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState.Rejected
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.PasswordRecoveryHandle
import com.meldalor.sdk.PasswordRecoveryHandle.ICanceller
import com.meldalor.sdk.PasswordRecoveryHandle.ICodeResendRequester
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.password_recovery.CreateProcessWithCaptcha
import com.meldalor.sdk.registration.model.password_recovery.SendSmsCode
import com.meldalor.sdk.registration.model.password_recovery.SetPassword
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class PasswordRecoveryFlowCallback : PasswordRecoveryHandle.FlowCallback {
    /**
     * Seeded with Init, so state can be read before the SDK asks for any step.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<PasswordRecoveryScreenState>(Init)
    /**
     * Has no default, so subscribers get nothing until the first callback; None later means the
     * status was cleared by a screen change.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<PasswordRecoveryStatusState>>()

    val rxScreenState: Observable<PasswordRecoveryScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<PasswordRecoveryStatusState>> = _rxStatusState

    /**
     * Casts the relay's latest value, which is never null because the relay starts with Init and
     * only receives non-null states.
     */
    val state: PasswordRecoveryScreenState get() = _rxScreenState.value as PasswordRecoveryScreenState

    override fun onFailure(failure: Throwable) {
        // Wraps any throwable as a non-terminal error with no error code, so the flow stays on its
        // current screen.
        acceptStatusState(NonTerminalError(null, errorData = ErrorData.fromException(failure)))
    }

    override fun onRejected(processState: PasswordRecoveryHandle.ProcessState) {
        acceptStatusState(Rejected(rejectionCode = processState.rejectionCode, processState = processState))
    }

    override fun onComplete(processState: PasswordRecoveryHandle.ProcessState) {
        acceptStatusState(Complete)
    }

    override fun onProcessing(processState: PasswordRecoveryHandle.ProcessState) {
        acceptStatusState(Processing)
    }

    override fun onCancelled(processState: PasswordRecoveryHandle.ProcessState) {
        acceptStatusState(Cancelled)
    }

    override fun sendSmsCode(
        callback: StateCallback<SendSmsCode>,
        resendRequester: ICodeResendRequester,
        canceller: ICanceller,
        error: AbstractProcessState.Error?,
        checkCodeRemainingAttempts: Int,
        resendSmsIntervalSeconds: Int,
        resendSmsRemainingAttempts: Int,
        codeLength: Int?
    ) {
        // Keeps the callback, resend requester and canceller so the UI can answer the SDK, ask for
        // a resend or cancel from this step.
        val screenState = SendCodeState(
            callback = callback,
            resendRequester = resendRequester,
            canceller = canceller,
            error = error,
            checkCodeRemainingAttempts = checkCodeRemainingAttempts,
            resendSmsIntervalSeconds = resendSmsIntervalSeconds,
            resendSmsRemainingAttempts = resendSmsRemainingAttempts,
            codeLength = codeLength
        )

        acceptScreenState(screenState)
    }

    override fun createProcessWithCaptcha(
        callback: StateCallback<CreateProcessWithCaptcha>,
        captchaFetcher: AbstractProcessHandle.CaptchaFetcher
    ) {
        val screenState = CreateProcessState(callback = callback, captchaFetcher = captchaFetcher)

        acceptScreenState(screenState)
    }

    override fun onError(processState: PasswordRecoveryHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        // The handle's error code is used both as the status code and inside the message, and the
        // text comes from retrieveUiErrorMessage.
        acceptStatusState(NonTerminalError(
            processState.errorCode,
            errorData = ErrorData.Message(
                errorCode = processState.errorCode,
                errorValue = null,
                errorMessage = processState.retrieveUiErrorMessage()
            )
        ))
    }

    override fun setPassword(
        callback: StateCallback<SetPassword>,
        canceler: ICanceller,
        error: AbstractProcessState.Error?
    ) {
        val screenState = SetPasswordState(
            callback = callback,
            canceler = canceler,
            error = error
        )

        acceptScreenState(screenState)
    }

    /**
     * Clearing the status before the new screen means a subscriber combining both streams never
     * pairs the new step with a status left from the previous one.
     */
    private fun acceptScreenState(state: PasswordRecoveryScreenState) {
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: PasswordRecoveryStatusState) {
        // Status updates leave the screen state alone, so an error shows over the step already on
        // screen.
        _rxStatusState.accept(state.toOptional())
    }
}
