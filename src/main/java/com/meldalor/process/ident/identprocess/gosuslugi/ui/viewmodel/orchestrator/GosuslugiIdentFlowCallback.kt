/*
 * Adapts the verification handle's FlowCallback into two Rx streams for the view model. Each step
 * callback that gets a ProcessState records it with the base class under GOSUSLUGI, then publishes
 * a screen state. Publishing a screen state first resets the status stream to None, so a status
 * never outlives its step. Failures, rejections, cancellation and errors publish only a status and
 * leave the screen state untouched, so the view keeps the last step behind them.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.BaseIdentFlowCallback
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentScreenState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.registration.AbstractProcessState.Error
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.GosuslugiVerificationHandle.FlowCallback
import com.meldalor.tsupis.GosuslugiVerificationHandle.ICanceller
import com.meldalor.tsupis.GosuslugiVerificationHandle.ProcessState
import com.meldalor.tsupis.verification.model.gosuslugi.CreateProcess
import com.meldalor.tsupis.verification.model.gosuslugi.SendIdentResult
import com.meldalor.tsupis.verification.model.gosuslugi.SendPassportData
import com.meldalor.tsupis.verification.model.gosuslugi.SendSmsCode
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class GosuslugiIdentFlowCallback(
    verificationWatcher: IVerificationController.Watcher,
    verificationConsumer: IVerificationController.Consumer
) : BaseIdentFlowCallback(verificationWatcher, verificationConsumer), FlowCallback {

    /**
     * Starts at Init, and a relay rejects null, so the non-null assertion in `state` cannot fail.
     */
    private val _rxScreenState = BehaviorRelay.createDefault<GosuslugiIdentScreenState>(GosuslugiIdentScreenState.Init)
    internal val rxScreenState : Observable<GosuslugiIdentScreenState> = _rxScreenState

    /**
     * No default: subscribers see nothing until the first screen or status update, and the first
     * screen update emits None.
     */
    private val _rxStatusState = BehaviorRelay.create<Optional<GosuslugiIdentStatusState>>()
    val rxStatusState : Observable<Optional<GosuslugiIdentStatusState>> = _rxStatusState

    /**
     * Read synchronously by onError to tell whether the error happened during process creation.
     */
    internal val state : GosuslugiIdentScreenState
        get() = _rxScreenState.value!!

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptState(GosuslugiIdentScreenState.CreateProcessState(stateCallback))
    }

    override fun sendSmsCode(
        processState: ProcessState,
        stateCallback: StateCallback<SendSmsCode>,
        canceller: ICanceller,
        error: Error?,
        phoneNumber: String?,
        codeLength: Int?
    ) {
        // The verification state is recorded before the relay emits, so screen subscribers, which
        // run inside accept, see it already updated.
        acceptVerificationState(processState)
        acceptState(GosuslugiIdentScreenState.SendSmsCodeState(stateCallback, phoneNumber, codeLength, canceller, error))
    }

    override fun sendIdentResult(
        processState: ProcessState,
        stateCallback: StateCallback<SendIdentResult>,
        canceller: ICanceller,
        error: Error?,
        identUrl: String?,
        phoneNumber: String?
    ) {
        acceptVerificationState(processState)
        acceptState(GosuslugiIdentScreenState.SendIdentResultState(processState, stateCallback, canceller, error, identUrl, phoneNumber))
    }

    override fun sendPassportData(
        processState: ProcessState,
        stateCallback: StateCallback<SendPassportData>,
        canceller: ICanceller,
        error: Error?,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        birthdayMillis: Long?,
        passportNum: String?
    ) {
        acceptVerificationState(processState)
        acceptState(
            GosuslugiIdentScreenState.SendPassportDataState(
                processState, stateCallback, canceller, error, firstName, lastName, middleName, birthdayMillis, passportNum
            )
        )
    }

    override fun onPendingIdent(processState: ProcessState, canceller: ICanceller) {
        acceptVerificationState(processState)
        acceptState(GosuslugiIdentScreenState.PendingIdentState)
    }

    override fun onProcessing(processState: ProcessState) {
        acceptVerificationState(processState)
        acceptState(GosuslugiIdentScreenState.ProcessingState)
    }

    override fun onComplete(processState: ProcessState) {
        acceptVerificationState(processState)
        acceptState(GosuslugiIdentScreenState.Completed)
    }

    override fun onFailure(failure: Throwable) {
        // No ProcessState is available here, so nothing is recorded with the verification
        // controller; the throwable is wrapped by ErrorData.fromException.
        acceptState(GosuslugiIdentStatusState.NonTerminalError(ErrorData.fromException(failure)))
    }

    override fun onRejected(processState: ProcessState) {
        acceptVerificationState(processState)
        // The whole ProcessState is kept alongside the code so the rejection mapper can read its
        // suggested message.
        acceptState(GosuslugiIdentStatusState.Rejected(processState.rejectionCode, processState))
    }

    override fun onCancelled(processState: ProcessState) {
        // Unlike the other callbacks that receive a ProcessState, this one does not record it;
        // only the Cancelled status is published.
        acceptState(GosuslugiIdentStatusState.Cancelled)
    }

    override fun onError(processState: ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        // For example, an error while the screen is still CreateProcessState becomes
        // TerminalError. The same error at SendSmsCodeState becomes NonTerminalError carrying the
        // errorCode, a null second field and the UI message.
        acceptState(
            if(state is GosuslugiIdentScreenState.CreateProcessState)
                GosuslugiIdentStatusState.TerminalError(processState)
            else
                GosuslugiIdentStatusState.NonTerminalError(
                    ErrorData.Message(
                        processState.errorCode,
                        null,
                        processState.retrieveUiErrorMessage()
                    )
                )
        )
    }

    // a new screen state clears any previously published status
    private fun acceptState(state: GosuslugiIdentScreenState) {
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    /**
     * Replaces only the status; the screen state and its pending StateCallback stay as they were.
     */
    private fun acceptState(state: GosuslugiIdentStatusState) {
        _rxStatusState.accept(state.toOptional())
    }

    /**
     * Fixes the ident method to GOSUSLUGI for every call into the base class's two-argument
     * overload.
     */
    private fun acceptVerificationState(processState: ProcessState) {
        acceptVerificationState(processState, IdentMethod.GOSUSLUGI)
    }

}
