/*
 * Turns the SDK's simple verification flow callbacks into two streams the orchestrator can
 * observe: a screen-state relay seeded with Init, and a status relay carrying an optional overlay
 * such as an error, rejection or cancellation. Step callbacks that carry a process state first
 * forward it to the base class tagged as the simple method, then publish a new screen state, which
 * also clears any status. Status callbacks publish only to the status relay, so the last screen
 * state stays current underneath. The state getter reads the screen relay's cached value, which is
 * never null because of the seed.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.BaseIdentFlowCallback
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SimpleVerificationHandle
import com.meldalor.tsupis.verification.model.simple.ConfirmInn
import com.meldalor.tsupis.verification.model.simple.CreateProcess
import com.meldalor.tsupis.verification.model.simple.SendInn
import com.meldalor.tsupis.verification.model.simple.SendSmsCode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

/**
 *  Represents a class which captures transitions of the simple ident flow and processes them.
 */
class SimpleIdentFlowCallback(
    verificationWatcher: IVerificationController.Watcher,
    verificationConsumer: IVerificationController.Consumer
) : BaseIdentFlowCallback(verificationWatcher, verificationConsumer),
    SimpleVerificationHandle.FlowCallback {

    // Shared flow in terms of multiple observers, last value cache and without a time before
    // resubscription when they appears a bit later.
    private val _rxScreenState: BehaviorRelay<SimpleIdentScreenState> =
        BehaviorRelay.createDefault(SimpleIdentScreenState.Init)
    /**
     * Created without a default, so new subscribers get nothing until the first screen or status
     * event; after that, None means no overlay and a present value is the latest status.
     */
    private val _rxStatusState: BehaviorRelay<Optional<SimpleIdentStatusState>> =
        BehaviorRelay.create()

    /**
     *  Reflects screen states of the simple ident process.
     */
    internal val rxScreenState: Observable<SimpleIdentScreenState> = _rxScreenState

    /**
     *  Reflects additional states of the simple ident process.
     */
    val rxStatusState: Observable<Optional<SimpleIdentStatusState>> = _rxStatusState

    /**
     *  @return an instance of the simple ident process state.
     */
    internal val state: SimpleIdentScreenState
        get() = _rxScreenState.value!!

    /**
     * No process state arrives with this step, so unlike the later step callbacks nothing is
     * forwarded to the base class.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(SimpleIdentScreenState.CreateProcessState(stateCallback))
    }

    override fun sendSmsCode(
        processState: SimpleVerificationHandle.ProcessState,
        stateCallback: StateCallback<SendSmsCode>,
        phoneNumber: String?,
        codeLength: Int?,
        canceller: SimpleVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        // The process state is forwarded before the screen state is published, the same order the
        // later step callbacks use.
        acceptVerificationState(processState)
        acceptScreenState(
            SimpleIdentScreenState.SendSmsCodeState(
                stateCallback,
                phoneNumber,
                codeLength,
                canceller,
                error
            )
        )
    }

    override fun onPendingIdent(
        processState: SimpleVerificationHandle.ProcessState,
        canceller: SimpleVerificationHandle.ICanceller
    ) {
        acceptVerificationState(processState)
        acceptScreenState(SimpleIdentScreenState.PendingIdentState)
    }

    override fun sendInn(
        processState: SimpleVerificationHandle.ProcessState,
        stateCallback: StateCallback<SendInn>,
        canceller: SimpleVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        acceptVerificationState(processState)
        acceptScreenState(SimpleIdentScreenState.SendInnState(stateCallback, canceller, error))
    }

    override fun confirmInn(
        processState: SimpleVerificationHandle.ProcessState,
        stateCallback: StateCallback<ConfirmInn>,
        inn: String?,
        canceller: SimpleVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        acceptVerificationState(processState)
        acceptScreenState(SimpleIdentScreenState.ConfirmInnState(stateCallback, inn, canceller, error))
    }

    override fun onProcessing(processState: SimpleVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(SimpleIdentScreenState.ProcessingState)
    }

    override fun onComplete(processState: SimpleVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptScreenState(SimpleIdentScreenState.Completed)
    }

    /**
     * A failure without a process state becomes a non-terminal error built from the exception; the
     * base class is not notified and the screen state is left as it was.
     */
    override fun onFailure(failure: Throwable) {
        acceptStatusState(
            SimpleIdentStatusState.NonTerminalError(
                ErrorData.fromException(
                    failure
                )
            )
        )
    }

    /**
     * Unlike cancellation, the rejecting state is forwarded to the base class; the whole state is
     * kept so the rejection mapper can later read its suggested message.
     */
    override fun onRejected(processState: SimpleVerificationHandle.ProcessState) {
        acceptVerificationState(processState)
        acceptStatusState(
            SimpleIdentStatusState.Rejected(
                processState.rejectionCode,
                processState
            )
        )
    }

    /**
     * Only the status is published; the passed process state is not forwarded to the base class.
     */
    override fun onCancelled(processState: SimpleVerificationHandle.ProcessState) {
        acceptStatusState(SimpleIdentStatusState.Cancelled)
    }

    /**
     * An error reported with a process state is mapped to a non-terminal error from its error code
     * and UI message; no callback in this class emits TerminalError.
     */
    override fun onError(processState: SimpleVerificationHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        // Non-terminal error.
        acceptStatusState(
            SimpleIdentStatusState.NonTerminalError(
                ErrorData.Message(
                    processState.errorCode,
                    null,
                    processState.retrieveUiErrorMessage()
                )
            )
        )
    }

    /**
     * The status is cleared before the new screen state is emitted, so when the new screen arrives
     * the status relay already holds None rather than the previous step's error or rejection.
     */
    private fun acceptScreenState(state: SimpleIdentScreenState) {
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: SimpleIdentStatusState) {
        _rxStatusState.accept(state.toOptional())
    }

    /**
     * The cast to AbstractProcessState throws ClassCastException if the SDK's state is not one;
     * each forwarded state is tagged IdentMethod.SIMPLE.
     */
    private fun acceptVerificationState(processState: SimpleVerificationHandle.ProcessState) {
        super.acceptVerificationState(processState as AbstractProcessState, IdentMethod.SIMPLE)
    }
}
