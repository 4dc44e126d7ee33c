/*
 * Turns Qiwi verification handle callbacks into two replaying Rx streams: a screen state naming
 * the step to show, and an optional status state carrying a rejection, cancellation or error.
 * Callbacks that carry a process state first pass it to the base class, tagged with
 * IdentMethod.QIWI, and then publish. Publishing a screen first resets the status to None. Status
 * callbacks leave the screen as it is, so a rejection or error arrives over the last screen. Step
 * callbacks wrap the handle's StateCallback inside the screen state, so whoever reads that state
 * holds the callback for the step's answer.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.BaseIdentFlowCallback
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentScreenState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

internal class QiwiIdentFlowCallback(
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer
): BaseIdentFlowCallback(verificationWatcher, verificationConsumer), QiwiVerificationHandle.FlowCallback {

    /**
     * Seeded with Init, so the relay always holds a value and the state getter below can unwrap
     * it.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<QiwiIdentScreenState>(QiwiIdentScreenState.Init)
    /**
     * There is no seed, so a subscriber gets nothing until the first screen or status is
     * published. After that it gets the latest value, which may be None.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<QiwiIdentStatusState>>()

    val rxScreenState: Observable<QiwiIdentScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<QiwiIdentStatusState>> = _rxStatusState

    val state: QiwiIdentScreenState get() = _rxScreenState.value!!

    /**
     * This step brings no process state, so the base class is not told about it and only the
     * screen changes.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        this.acceptScreenState(QiwiIdentScreenState.CreateProcessState(stateCallback))
    }

    override fun sendSmsCode(
            processState: QiwiVerificationHandle.ProcessState,
            stateCallback: StateCallback<SendSmsCode>,
            phoneNumber: String?,
            codeLength: Int?,
            canceller: QiwiVerificationHandle.ICanceller,
            error: AbstractProcessState.Error?
    ) {
        this.acceptVerificationState(processState)
        this.acceptScreenState(QiwiIdentScreenState.SendSmsCodeState(
                stateCallback, phoneNumber, codeLength, canceller, error
        ))
    }

    override fun sendPassport(
            processState: QiwiVerificationHandle.ProcessState,
            stateCallback: StateCallback<SendPassport>,
            verificationLevel: String?,
            canceller: QiwiVerificationHandle.ICanceller,
            error: AbstractProcessState.Error?
    ) {
        this.acceptVerificationState(processState)
        this.acceptScreenState(QiwiIdentScreenState.SendPassportState(
                stateCallback, verificationLevel, canceller, error
        ))
    }

    override fun onProcessing(processState: QiwiVerificationHandle.ProcessState) {
        this.acceptVerificationState(processState)
        this.acceptScreenState(QiwiIdentScreenState.ProcessingState)
    }

    override fun onComplete(processState: QiwiVerificationHandle.ProcessState) {
        this.acceptVerificationState(processState)
        this.acceptScreenState(QiwiIdentScreenState.Completed)
    }

    /**
     * A bare Throwable has no process state, so the base class is not updated and the screen stays
     * where it was.
     */
    override fun onFailure(failure: Throwable) {
        this.acceptStatusState(QiwiIdentStatusState.NonTerminalError(ErrorData.fromException(failure)))
    }

    /**
     * The whole state travels with the code so the rejection mapper can later read its suggested
     * message.
     */
    override fun onRejected(processState: QiwiVerificationHandle.ProcessState) {
        this.acceptVerificationState(processState)
        this.acceptStatusState(
                QiwiIdentStatusState.Rejected(processState.rejectionCode, processState)
        )
    }

    override fun onCancelled(processState: QiwiVerificationHandle.ProcessState) {
        this.acceptVerificationState(processState)
        this.acceptStatusState(QiwiIdentStatusState.Cancelled)
    }

    override fun onError(processState: QiwiVerificationHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        this.acceptVerificationState(processState)
        this.acceptStatusState(
            QiwiIdentStatusState.NonTerminalError(
                ErrorData.Message(
                    processState.errorCode,
                    null,
                    processState.retrieveUiErrorMessage()
                )
            )
        )
    }

    // A new screen clears any pending status
    private fun acceptScreenState(state: QiwiIdentScreenState) {
        // Clearing before emitting the screen means status observers see None before screen
        // observers see the new step, so an earlier rejection or error is not carried over to it.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: QiwiIdentStatusState) {
        _rxStatusState.accept(state.toOptional())
    }

    private fun acceptVerificationState(processState: QiwiVerificationHandle.ProcessState) {
        // The as-cast throws ClassCastException if a handle state is not an AbstractProcessState.
        acceptVerificationState(processState as AbstractProcessState, IdentMethod.QIWI)
    }
}
