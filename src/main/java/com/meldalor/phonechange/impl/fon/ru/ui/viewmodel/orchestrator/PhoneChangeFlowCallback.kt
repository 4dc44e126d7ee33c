/*
 * Turns the phone change handle's flow callbacks into two Rx streams that an orchestrator can
 * observe. Screen states (create process, SMS or CPS code entry, completion) go to a relay that
 * starts at Init and replays the latest value. Status events (processing, errors, rejection,
 * cancellation) go to a second relay of optional values. Every screen change first resets the
 * status to None, while status events leave the current screen unchanged.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.phonechange.commons.fon.domain.data.CreateProcess
import com.meldalor.phonechange.commons.fon.domain.data.SendCpsSmsCode
import com.meldalor.phonechange.commons.fon.domain.data.SendSmsCode
import com.meldalor.phonechange.commons.fon.domain.handle.TsupisPhoneNumberChangeHandle
import com.meldalor.phonechange.commons.fon.domain.handle.TsupisPhoneNumberChangeHandle.ProcessState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState.Completed
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState.CreateProcessState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState.Init
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState.SendSmsCodeState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeStatusState
import com.meldalor.process.commons.domain.AbstractProcessState.Error
import com.meldalor.process.commons.domain.handle.StateCallback
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class PhoneChangeFlowCallback : TsupisPhoneNumberChangeHandle.FlowCallback {

    /**
     * Starts at Init so that subscribers and the state getter always have a screen.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<TsupisPhoneChangeScreenState>(Init)
    /**
     * Has no initial value, so subscribers see nothing until the first screen change or status
     * event; None marks that no status applies to the current screen.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<TsupisPhoneChangeStatusState>>()

    val rxScreenState: Observable<TsupisPhoneChangeScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<TsupisPhoneChangeStatusState>> = _rxStatusState

    /**
     * The !! cannot throw, because the relay has a default value and accepts only non-null states.
     */
    val state: TsupisPhoneChangeScreenState
        get() = _rxScreenState.value!!

    /**
     * Wraps the throwable in ErrorData so that a failure is reported as a non-terminal error, the
     * same kind that onError reports.
     */
    override fun onFailure(e: Throwable) {
        acceptStatusState(TsupisPhoneChangeStatusState.NonTerminalError(ErrorData.fromException(e)))
    }

    override fun onRejected(processState: ProcessState) {
        acceptStatusState(TsupisPhoneChangeStatusState.Rejected(processState.rejectionCode, processState))
    }

    override fun onComplete(processState: ProcessState) {
        acceptScreenState(Completed)
    }

    override fun onProcessing(processState: ProcessState) {
        acceptStatusState(TsupisPhoneChangeStatusState.Processing)
    }

    override fun onCancelled(processState: ProcessState) {
        acceptStatusState(TsupisPhoneChangeStatusState.Cancelled)
    }

    override fun sendSmsCode(
        processState: ProcessState,
        callback: StateCallback<SendSmsCode>,
        resendCodeIntervalSeconds: Int?,
        error: Error?,
        codeLength: Int?
    ) {
        // The code length and resend interval are taken from processState, together with the
        // callback and any error.
        acceptScreenState(
            SendSmsCodeState.Default(
                callback,
                processState.codeLength,
                processState.resendCodeIntervalSeconds,
                error
            )
        )
    }

    /**
     * Builds the message from the process error code and, when present, its UI error message
     * converted to a string VO.
     */
    override fun onError(processState: ProcessState) {
        acceptStatusState(
            TsupisPhoneChangeStatusState.NonTerminalError(
                ErrorData.Message(
                    processState.errorCode,
                    null,
                    errorMessage = processState.retrieveUiErrorMessage()?.asVO()
                )
            )
        )
    }

    override fun createProcess(
        callback: StateCallback<CreateProcess>
    ) {
        acceptScreenState(CreateProcessState(callback))
    }

    override fun sendCpsSmsCode(
        processState: ProcessState,
        callback: StateCallback<SendCpsSmsCode>,
        resendCodeIntervalSeconds: Int?,
        error: Error?,
        codeLength: Int?
    ) {
        acceptScreenState(
            SendSmsCodeState.Cps(
                callback,
                processState.codeLength,
                processState.resendCodeIntervalSeconds,
                error
            )
        )
    }

    private fun acceptScreenState(state: TsupisPhoneChangeScreenState) {
        // The status is reset before the new screen is emitted, so a status from the previous
        // screen is not carried over to the new one.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: TsupisPhoneChangeStatusState) {
        // Wrapped in Optional because the relay also carries None for a cleared status.
        _rxStatusState.accept(state.toOptional())
    }
}
