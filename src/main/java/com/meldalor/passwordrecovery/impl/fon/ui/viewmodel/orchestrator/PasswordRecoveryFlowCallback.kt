/*
 * Turns the password recovery handle's flow callbacks into two streams: a screen state that says
 * which step needs user input, and an optional status state for progress and outcomes. The step
 * callbacks (set password, send SMS code, create process with captcha) wrap the handle's
 * StateCallback in a screen state, so the UI can answer that step through it later. The status
 * callbacks map the handle's ProcessState onto a status value. Each new screen state first resets
 * the status stream to None, so a status left over from an earlier step never shows up next to the
 * new screen.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.passwordrecovery.commons.domain.data.CreateProcessWithCaptcha
import com.meldalor.passwordrecovery.commons.domain.data.SendSmsCode
import com.meldalor.passwordrecovery.commons.domain.data.SetPassword
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle.ProcessState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState.CreateProcessState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState.Init
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState.SendCodeState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState.SetPasswordState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState.Cancelled
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState.Complete
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState.NonTerminalError
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState.Processing
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState.Rejected
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Callback for handling screen state and status state relation.
 */
class PasswordRecoveryFlowCallback : PasswordRecoveryHandle.FlowCallback {

    /**
     * Seeding with Init means new subscribers get a screen at once, and it is why the `!!` in
     * state cannot fail: the relay always holds a non-null value.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<PasswordRecoveryScreenState>(Init)
    /**
     * There is no default here, so subscribers receive nothing until the first screen or status
     * event; None later means "no status for the current screen".
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<PasswordRecoveryStatusState>>()

    val rxScreenState: Observable<PasswordRecoveryScreenState> = _rxScreenState

    val rxStatusState: Observable<Optional<PasswordRecoveryStatusState>> = _rxStatusState

    /**
     * Reads the latest screen state synchronously, without subscribing.
     */
    val state: PasswordRecoveryScreenState
        get() = _rxScreenState.value!!

    override fun setPassword(
        callback: StateCallback<SetPassword>,
        error: AbstractProcessState.Error?
    ) {
        // The error is passed through as given and is null when the handle reports none.
        acceptScreenState(SetPasswordState(callback, error))

    }

    override fun sendSmsCode(
        callback: StateCallback<SendSmsCode>,
        resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
        error: AbstractProcessState.Error?,
        checkCodeRemainingAttempts: Int,
        resendSmsIntervalSeconds: Int,
        resendSmsRemainingAttempts: Int,
        codeLength: Int?
    ) {
        // The attempt counters, resend interval and code length are copied unchanged; codeLength
        // stays null when the handle gives no length.
        acceptScreenState(
            SendCodeState(
                callback = callback,
                resendRequester = resendRequester,
                error = error,
                checkCodeRemainingAttempts = checkCodeRemainingAttempts,
                resendSmsIntervalSeconds = resendSmsIntervalSeconds,
                resendSmsRemainingAttempts = resendSmsRemainingAttempts,
                codeLength = codeLength
            )
        )
    }

    override fun createProcessWithCaptcha(callback: StateCallback<CreateProcessWithCaptcha>) {
        acceptScreenState(CreateProcessState(callback))
    }

    // Status.

    override fun onFailure(e: Throwable) {
        // A thrown failure carries no process error code, so errorCode is null and the error data
        // is built from the exception alone.
        acceptStatusState(
            NonTerminalError(
                errorCode = null,
                errorData = ErrorData.fromException(e)
            )
        )
    }

    override fun onError(processState: ProcessState) {
        // The same errorCode goes into both the status and the message data; if the process state
        // has no UI message, the safe call leaves that part null.
        acceptStatusState(
            NonTerminalError(
                errorCode = processState.errorCode,
                errorData = ErrorData.Message(
                    processState.errorCode,
                    null,
                    processState.retrieveUiErrorMessage()?.asVO()
                )
            )
        )
    }

    override fun onRejected(processState: ProcessState) {
        // The whole process state is kept alongside the rejection code, so observers can read more
        // than the code.
        acceptStatusState(
            Rejected(
                rejectionCode = processState.rejectionCode,
                processState = processState
            )
        )
    }

    override fun onProcessing(processState: ProcessState) {
        // Processing, Complete and Cancelled carry no data, so the incoming process state is
        // dropped in these three callbacks.
        acceptStatusState(Processing)
    }

    override fun onComplete(processState: ProcessState) {
        acceptStatusState(Complete)
    }

    override fun onCancelled(processState: ProcessState) {
        acceptStatusState(Cancelled)
    }

    private fun acceptScreenState(state: PasswordRecoveryScreenState) {
        // The order matters: the status is cleared before the new screen is emitted, so an
        // observer reacting to the screen never pairs it with the previous step's status.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: PasswordRecoveryStatusState) {
        // The state is non-null here, so the Optional sent is always a present value, never None.
        _rxStatusState.accept(state.toOptional())
    }
}
