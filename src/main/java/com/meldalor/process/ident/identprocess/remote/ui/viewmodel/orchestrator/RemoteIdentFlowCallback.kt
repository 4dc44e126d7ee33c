/*
 * Receives the remote identification handle's flow callbacks and publishes them as two relays: the
 * current screen step and an optional status shown over it. Step callbacks (create process, SMS
 * code, time slot, planned, processing, complete) replace the screen and clear the status. Outcome
 * callbacks (failure, rejection, cancellation, error) publish only a status and leave the screen
 * as it was. Every callback that receives a process state first passes it to the base class's
 * verification handling, tagged as the remote method, and only then emits UI state. The
 * StateCallback objects from the handle are carried inside the screen states.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.BaseIdentFlowCallback
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentScreenState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.RemoteIdentHandle
import com.meldalor.tsupis.remoteident.CreateProcess
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.tsupis.remoteident.SendSmsCode
import com.meldalor.tsupis.remoteident.time_slots.TimeSlotsHandle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class RemoteIdentFlowCallback(
    verificationWatcher: IVerificationController.Watcher,
    verificationConsumer: IVerificationController.Consumer
) :
    BaseIdentFlowCallback(verificationWatcher, verificationConsumer), RemoteIdentHandle.FlowCallback {

    /**
     * Starts at Init, so subscribers and the state getter always find a value and the !! there
     * cannot fail.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<RemoteIdentScreenState>(RemoteIdentScreenState.Init)

    /**
     * Created empty, so subscribers get nothing until the first screen or status event; after
     * that, None means no status is shown.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<RemoteIdentStatusState>>()

    /**
     * Only read-only Observables are exposed, so values can be pushed only through the private
     * accept methods below.
     */
    val rxScreenState: Observable<RemoteIdentScreenState> = _rxScreenState

    val rxStatusState: Observable<Optional<RemoteIdentStatusState>> = _rxStatusState

    /** Текущее состояние экрана удалённой идентификации. */
    val state: RemoteIdentScreenState
        get() = _rxScreenState.value!!

    //region FlowCallback interface

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(RemoteIdentScreenState.CreateProcessState(stateCallback))
    }

    override fun sendSmsCode(
        processState: RemoteIdentHandle.ProcessState,
        stateCallback: StateCallback<SendSmsCode>,
        canceller: RemoteIdentHandle.ICanceller,
        error: AbstractProcessState.Error?,
        phoneNumber: String?,
        codeLength: Int?,
        clientAgreementAccepted: Boolean
    ) {
        acceptVerificationState(processState)
        // phoneNumber!! throws a NullPointerException if the handle sends no number, while
        // codeLength and error pass on as nullable values.
        acceptScreenState(RemoteIdentScreenState.SendSmsCodeState(stateCallback, phoneNumber!!, codeLength, error))
    }

    override fun selectTimeSlot(processState: RemoteIdentHandle.ProcessState,
                                stateCallback: StateCallback<SelectTimeSlot>,
                                canceller: RemoteIdentHandle.ICanceller,
                                selectTimeComment: String?,
                                timeSlotsHandle: TimeSlotsHandle?,
                                error: AbstractProcessState.Error?) {
        acceptVerificationState(processState)
        // A time slot screen needs a TimeSlotsHandle, so a null handle throws here, after the
        // verification state has already been forwarded.
        acceptScreenState(RemoteIdentScreenState.SelectTimeSlotState(stateCallback, selectTimeComment, timeSlotsHandle!!, error))
    }

    override fun onPlanned(
        processState: RemoteIdentHandle.ProcessState,
        canceller: RemoteIdentHandle.ICanceller,
        phoneNumber: String?,
        messenger: SelectTimeSlot.Messenger?,
        messengerAccount: String?,
        callNow: Boolean,
        callTimeFrom: Long?,
        callTimeTo: Long?,
        error: AbstractProcessState.Error?
    ) {
        acceptVerificationState(processState)
        // phoneNumber, messenger and messengerAccount must all be non-null or this throws, while
        // callTimeFrom and callTimeTo pass on as nullable values.
        acceptScreenState(
            RemoteIdentScreenState.PlannedState(
                phoneNumber!!,
                messenger!!,
                messengerAccount!!,
                callNow,
                callTimeFrom,
                callTimeTo
            )
        )
    }

    override fun onProcessing(processState: RemoteIdentHandle.ProcessState, canceller: RemoteIdentHandle.ICanceller) {
        acceptVerificationState(processState)
        acceptScreenState(RemoteIdentScreenState.ProcessingState())
    }

    override fun onComplete(processState: RemoteIdentHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(RemoteIdentScreenState.Completed())
    }

    override fun onFailure(failure: Throwable) {
        // A bare Throwable has no process state, so verification is not updated here, and the
        // exception becomes a non-terminal error shown over the current screen.
        acceptStatusState(RemoteIdentStatusState.NonTerminalError(ErrorData.fromException(failure)))
    }

    override fun onRejected(processState: RemoteIdentHandle.ProcessState, qiwiVerificationProcessId: String?) {
        acceptVerificationState(processState)
        // The rejection code is read from the process state, and the verification process id,
        // which may be null, passes on unchanged.
        acceptStatusState(
            RemoteIdentStatusState.Rejected(
                processState.rejectionCode,
                processState,
                qiwiVerificationProcessId
            )
        )
    }

    override fun onCancelled(processState: RemoteIdentHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptStatusState(RemoteIdentStatusState.Cancelled)
    }

    override fun onError(processState: RemoteIdentHandle.ProcessState?) {
        // Besides failing fast on null, the bare !! smart-casts processState to non-null for the
        // calls below.
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptVerificationState(processState)
        acceptStatusState(
            RemoteIdentStatusState.NonTerminalError(
                ErrorData.Message(processState.errorCode, null, processState.retrieveUiErrorMessage())
            )
        )
    }
    //endregion

    /** Новое состояние экрана сбрасывает текущий статус. */
    private fun acceptScreenState(state: RemoteIdentScreenState) {
        // Clearing comes first, so by the time the new screen is emitted the status relay already
        // holds None and a stale error or rejection is never paired with the next step.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    /**
     * Only the status relay changes and the screen relay keeps its value, so the status is shown
     * over the current step.
     */
    private fun acceptStatusState(state: RemoteIdentStatusState) {
        _rxStatusState.accept(state.toOptional())
    }

    /**
     * Every verification update from this flow is tagged with IdentMethod.REMOTE before it goes to
     * the base implementation.
     */
    private fun acceptVerificationState(processState: RemoteIdentHandle.ProcessState) {
        acceptVerificationState(processState, IdentMethod.REMOTE)
    }
}
