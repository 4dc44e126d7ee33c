/*
 * Turns the passport data completion handle's callbacks into two Rx streams: a screen state that
 * starts at Init, and an optional status state. Every callback that receives a process state first
 * passes it to the base class's verification tracking, tagged with
 * IdentMethod.PASSPORT_DATA_COMPLETION, and only then publishes a value. Screen changes always
 * reset the status to None before emitting the new screen. Rejection, cancellation and errors set
 * only the status and leave the current screen in place.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.BaseIdentFlowCallback
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.PassportDataCompletionHandle
import com.meldalor.tsupis.verification.model.passportdatacompletion.CreateProcess
import com.meldalor.tsupis.verification.model.passportdatacompletion.SendPassportData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

/**
 * Обработчик событий процесса дозаполнения паспортных данных.
 */
class PassportDataCompletionFlowCallback(
    verificationWatcher: IVerificationController.Watcher,
    verificationConsumer: IVerificationController.Consumer
) : BaseIdentFlowCallback(verificationWatcher, verificationConsumer), PassportDataCompletionHandle.FlowCallback {

    /**
     * Created with Init, so the !! in state never fails and a new subscriber gets the current
     * screen at once.
     */
    private val _rxScreenState: BehaviorRelay<PassportDataCompletionScreenState> =
        BehaviorRelay.createDefault(PassportDataCompletionScreenState.Init)

    /**
     * Holds no value until the first screen or status change; None means the current screen has no
     * outcome yet.
     */
    private val _rxStatusState: BehaviorRelay<Optional<PassportDataCompletionStatusState>> =
        BehaviorRelay.create()

    val rxScreenState: Observable<PassportDataCompletionScreenState> = _rxScreenState

    val rxStatusState: Observable<Optional<PassportDataCompletionStatusState>> = _rxStatusState

    /**
     * Synchronous read of the latest screen, for callers that do not subscribe.
     */
    val state: PassportDataCompletionScreenState
        get() = _rxScreenState.value!!

    /**
     * The only screen change that reports no verification state, because no process state is
     * passed here.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(
            PassportDataCompletionScreenState.CreateProcessState(stateCallback)
        )
    }

    override fun sendPassportData(
        processState: PassportDataCompletionHandle.ProcessState,
        stateCallback: StateCallback<SendPassportData>,
        canceller: PassportDataCompletionHandle.ICanceller,
        error: AbstractProcessState.Error?,
        passportNum: String
    ) {
        // Recorded before the screen emits, so subscribers that react to the new screen run after
        // the verification state has been passed on.
        acceptVerificationState(processState)
        acceptScreenState(
            PassportDataCompletionScreenState.SendPassportDataState(
                stateCallback,
                canceller,
                error,
                passportNum.takeIf { !passportNum.isNullOrBlank() }
            )
        )
    }

    override fun onProcessing(processState: PassportDataCompletionHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(PassportDataCompletionScreenState.ProcessingState)
    }

    override fun onComplete(processState: PassportDataCompletionHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(PassportDataCompletionScreenState.Completed)
    }

    /**
     * A rejection changes only the status, so the previous screen stays as it is.
     */
    override fun onRejected(processState: PassportDataCompletionHandle.ProcessState) {
        acceptVerificationState(processState)

        val rejection = PassportDataCompletionStatusState.Rejected(
            processState.rejectionCode,
            processState
        )

        acceptStatusState(rejection)
    }

    /**
     * Verification state is left untouched, because only a Throwable is available here.
     */
    override fun onFailure(failure: Throwable) {
        val error = PassportDataCompletionStatusState.NonTerminalError(
            ErrorData.fromException(failure)
        )

        acceptStatusState(error)
    }

    override fun onCancelled(processState: PassportDataCompletionHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptStatusState(PassportDataCompletionStatusState.Cancelled)
    }

    override fun onError(processState: PassportDataCompletionHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptVerificationState(processState)

        // Reported as a NonTerminalError, the same as onFailure; nothing in this class ever
        // produces TerminalError.
        val error = PassportDataCompletionStatusState.NonTerminalError(
            ErrorData.Message(processState.errorCode, null, processState.retrieveUiErrorMessage())
        )

        acceptStatusState(error)
    }

    private fun acceptScreenState(state: PassportDataCompletionScreenState) {
        // The status is cleared before the screen emits, so a status from the previous screen is
        // never seen together with the new one.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: PassportDataCompletionStatusState) {
        _rxStatusState.accept(state.toOptional())
    }

    private fun acceptVerificationState(processState: PassportDataCompletionHandle.ProcessState) {
        // Tags every verification state from this flow with the passport data completion method.
        acceptVerificationState(processState, IdentMethod.PASSPORT_DATA_COMPLETION)
    }
}
