/*
 * Turns the phone-number change handle's callbacks into two replaying relays. The screen relay
 * holds the current step with its callback and canceller, and the status relay holds a transient
 * status such as processing, error, rejection or cancellation. A step change clears the status by
 * pushing None before the new screen, while status events leave the screen as it is.
 */
package com.meldalor.process.phonechange.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeScreenState
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeStatusState
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle.FlowCallback
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle.ICanceller
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle.ProcessState
import com.meldalor.tsupis.registration.model.phone_number_change.CreateProcess
import com.meldalor.tsupis.registration.model.phone_number_change.SendCpsSmsCode
import com.meldalor.tsupis.registration.model.phone_number_change.SendSmsCode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class PhoneChangeFlowCallback : FlowCallback {

    /**
     * Starts at Init, so new subscribers always receive a screen straight away.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<PhoneChangeScreenState>(PhoneChangeScreenState.Init)
    /**
     * Has no default, so subscribers get nothing until the first status or step change. None means
     * the current step has no status.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<PhoneChangeStatusState>>()

    /**
     * The !! cannot throw, because the relay has a default and accept takes only non-null values.
     */
    val state: PhoneChangeScreenState get() = _rxScreenState.value!!

    val rxScreenState: Observable<PhoneChangeScreenState> get() = _rxScreenState
    val rxStatusState: Observable<Optional<PhoneChangeStatusState>> get() = _rxStatusState

    override fun onFailure(failure: Throwable) {
        // A thrown exception becomes a non-terminal error, and the user stays on the same step.
        acceptStatusState(PhoneChangeStatusState.NonTerminalError(ErrorData.fromException(failure)))
    }

    override fun onRejected(processState: ProcessState) {
        // Keeps the whole process state alongside the rejection code.
        acceptStatusState(PhoneChangeStatusState.Rejected(processState.rejectionCode, processState))
    }

    override fun onComplete(processState: ProcessState) {
        // Of the outcome callbacks, only completion moves the screen. It also clears any pending
        // status.
        acceptScreenState(PhoneChangeScreenState.Completed)
    }

    override fun onProcessing(processState: ProcessState) {
        acceptStatusState(PhoneChangeStatusState.Processing)
    }

    override fun onCancelled(processState: ProcessState) {
        acceptStatusState(PhoneChangeStatusState.Cancelled)
    }

    override fun onError(processState: ProcessState?) {
        // A null state throws here, before any status is emitted.
        processState!! // the handle passes a state; the Java interface declares it nullable
        // The error code and the UI message both come from the process state.
        acceptStatusState(PhoneChangeStatusState.NonTerminalError(ErrorData.Message(
            processState.errorCode,
            null,
            processState.retrieveUiErrorMessage()
        )))
    }

    override fun sendSmsCode(
        processState: ProcessState,
        stateCallback: StateCallback<SendSmsCode>,
        resendInterval: Int?,
        canceller: ICanceller,
        error: AbstractProcessState.Error?,
        codeLength: Int?
    ) {
        // Stores the step's callback and canceller, so an observer of the screen can submit the
        // code or cancel. The codeLength argument is also ignored.
        acceptScreenState(PhoneChangeScreenState.SendSmsCodeState.Default(
            callback = stateCallback,
            canceller = canceller,
            codeLength = processState.codeLength,
            // Taken from the process state rather than from the arguments
            resendCodeIntervalSeconds = processState.resendCodeIntervalSeconds,
            error = error
        ))
    }

    /**
     * The create step carries only its callback and has no canceller.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(PhoneChangeScreenState.CreateProcessState(stateCallback))
    }

    override fun sendCpsSmsCode(
        processState: ProcessState,
        stateCallback: StateCallback<SendCpsSmsCode>,
        resendInterval: Int?,
        canceller: ICanceller,
        error: AbstractProcessState.Error?,
        codeLength: Int?
    ) {
        // Has the same shape as the default SMS step. The Cps subtype lets observers tell the two
        // apart.
        acceptScreenState(PhoneChangeScreenState.SendSmsCodeState.Cps(
            callback = stateCallback,
            canceller = canceller,
            codeLength = processState.codeLength,
            // Taken from the process state rather than from the arguments
            resendCodeIntervalSeconds = processState.resendCodeIntervalSeconds,
            error = error
        ))
    }

    private fun acceptScreenState(state: PhoneChangeScreenState) {
        // Clears the status first, so an error from the previous step is not shown with the new
        // screen.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: PhoneChangeStatusState) {
        _rxStatusState.accept(state.toOptional())
    }
}
