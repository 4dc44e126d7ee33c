/*
 * Receives the card verification handle's flow callbacks and turns them into two replayable
 * streams: a screen-state stream that starts at Init and a status stream of optional cancellation,
 * rejection or error. Each callback that carries a process state first hands it to the base class
 * tagged with IdentMethod.CARD, then publishes to one relay. Publishing a screen state always
 * clears the status to None first, so a status lives only until the next screen change. Both
 * relays are BehaviorRelays, so late subscribers get the latest value of each.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState.Completed
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState.CreateProcessState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState.Init
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState.ProcessingState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState.SendPassportState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState.SendSmsCodeState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState.Cancelled
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState.NonTerminalError
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState.Rejected
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.BaseIdentFlowCallback
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess
import com.meldalor.tsupis.verification.model.card_verification.SendPassport
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Both constructor arguments go only to BaseIdentFlowCallback; this class keeps no other reference
 * to them.
 */
class CardIdentFlowCallback(verificationWatcher: IVerificationController.Watcher,
                            verificationConsumer: IVerificationController.Consumer)
    : BaseIdentFlowCallback(verificationWatcher, verificationConsumer),
        CardVerificationHandle.FlowCallback {

    /**
     * Seeded with Init, so it holds a value from the start and each new subscriber at once gets
     * the current screen.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<CardIdentScreenState>(Init)
    /**
     * Has no seed: until the first screen or status is published, subscribers receive nothing;
     * afterwards None means no active status.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<CardIdentStatusState>>()

    /**
     * Exposed as plain Observables so callers can subscribe but cannot push values into the
     * relays.
     */
    val rxScreenState: Observable<CardIdentScreenState> = _rxScreenState
    val rxStatusState: Observable<Optional<CardIdentStatusState>> = _rxStatusState

    /**
     * Reads the relay's current value; the !! holds because the relay starts with Init.
     */
    val state: CardIdentScreenState get() = _rxScreenState.value!!

    /**
     * The handle passes no process state here, so unlike the other screen callbacks nothing goes
     * to the base class.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(CreateProcessState(stateCallback))
    }

    override fun sendSmsCode(processState: CardVerificationHandle.ProcessState,
                             stateCallback: StateCallback<SendSmsCode>,
                             phoneNumber: String?,
                             codeLength: Int?,
                             canceller: CardVerificationHandle.ICanceller,
                             error: AbstractProcessState.Error?) {
        // Forwarded before the screen relay emits, so subscribers reacting to the new screen run
        // after the base class has seen the process state.
        acceptVerificationState(processState)
        acceptScreenState(SendSmsCodeState(stateCallback, phoneNumber, codeLength, canceller, error))
    }

    override fun sendPassport(processState: CardVerificationHandle.ProcessState,
                              stateCallback: StateCallback<SendPassport>,
                              canceller: CardVerificationHandle.ICanceller,
                              error: AbstractProcessState.Error?) {
        acceptVerificationState(processState)
        acceptScreenState(SendPassportState(stateCallback, canceller, error))
    }

    override fun onProcessing(processState: CardVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(ProcessingState)
    }

    override fun onComplete(processState: CardVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(Completed)
    }

    override fun onFailure(failure: Throwable) {
        // The screen relay is untouched, so the current screen stays and the error appears beside
        // it in the status stream; the base class gets nothing because a thrown failure has no
        // process state.
        acceptStatusState(NonTerminalError(ErrorData.fromException(failure)))
    }

    override fun onRejected(processState: CardVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        // The rejection code is copied out and the whole state kept as well, so mappers can read
        // further fields such as the suggested rejection message.
        acceptStatusState(Rejected(processState.rejectionCode, processState))
    }

    override fun onCancelled(processState: CardVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        // Cancelled carries no data; the process state only reaches the base class.
        acceptStatusState(Cancelled)
    }

    override fun onError(processState: CardVerificationHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptVerificationState(processState)
        // Status only, like onFailure, so the screen stays as it is; the message comes from the
        // state's errorCode and retrieveUiErrorMessage(), with the middle argument left null.
        acceptStatusState(NonTerminalError(ErrorData.Message(processState.errorCode,
                null, processState.retrieveUiErrorMessage())))
    }

    /**
     * Trace: after onRejected the status holds Rejected; a later sendPassport first emits None,
     * then SendPassportState, so subscribers never see the old rejection paired with the new
     * screen.
     */
    private fun acceptScreenState(state: CardIdentScreenState) {
        _rxStatusState.accept(None) // Сбрасываем статус перед новым состоянием экрана
        _rxScreenState.accept(state)
    }

    /**
     * Leaves the screen relay alone; the status is wrapped in Optional because the relay uses None
     * to mean no status.
     */
    private fun acceptStatusState(state: CardIdentStatusState) {
        _rxStatusState.accept(state.toOptional())
    }

    /**
     * Private helper that always supplies IdentMethod.CARD to the base class's two-argument
     * acceptVerificationState.
     */
    private fun acceptVerificationState(processState: CardVerificationHandle.ProcessState) {
        super.acceptVerificationState(processState, IdentMethod.CARD)
    }
}
