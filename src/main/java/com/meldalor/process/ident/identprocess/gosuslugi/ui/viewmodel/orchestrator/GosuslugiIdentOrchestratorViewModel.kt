/*
 * Turns the Gosuslugi verification flow into LiveData for the identification screens. The
 * verification handle calls this object's FlowCallback methods, and each call is forwarded to
 * flowCallback. flowCallback publishes a screen-state stream and a status-state stream, and also
 * exposes the current state. The init block turns those streams into a view state plus one-shot
 * events for errors, rejection and cancellation. User actions show the blocking progress dialog
 * and then advance the flow, either through the handle or through the StateCallback held by the
 * current screen state.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentCancellation
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessError
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessRejection
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentScreenState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.GosuslugiVerificationHandle
import com.meldalor.tsupis.verification.model.gosuslugi.CreateProcess
import com.meldalor.tsupis.verification.model.gosuslugi.SendIdentResult
import com.meldalor.tsupis.verification.model.gosuslugi.SendPassportData
import com.meldalor.tsupis.verification.model.gosuslugi.SendSmsCode
import com.meldalor.utils.pairs
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.TimeUnit

/**
 * Plays two roles: the UI sees it as the view model, and the handle sees it as its FlowCallback.
 * Because every callback goes through flowCallback, createProcess, acceptSmsCode and
 * acceptSendPassportData can read the step the handle is waiting on from flowCallback.state.
 */
class GosuslugiIdentOrchestratorViewModel(
    rx: RxEnvironment,
    router: IIdentRouter,
    private val payload: GosuslugiIdentPayload,
    private val handle: GosuslugiVerificationHandle,
    private val flowCallback: GosuslugiIdentFlowCallback,
    private val profileWatcher: IProfileController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val identBackOfficeDataSource: IIdentBackOfficeDataSource
) : IdentOrchestratorViewModel<GosuslugiIdentViewState>(rx, router),
    IGosuslugiIdentOrchestratorViewModel,
    GosuslugiVerificationHandle.FlowCallback {

    /**
     * doAfterNext runs separately for each subscriber. Two chains subscribe to this stream (the
     * view-state chain and the non-terminal error chain), so each screen state can post false
     * twice; the repeated post has no further effect.
     */
    private val rxScreenState = flowCallback.rxScreenState
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    /**
     * filterSome drops empty optionals, so only real status states pass through and hide the
     * progress dialog. Four chains subscribe to this stream, and each of them runs the doAfterNext
     * on its own.
     */
    private val rxStatusState = flowCallback.rxStatusState
        .filterSome()
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    // public properties

    override val viewState = MutableLiveData<GosuslugiIdentViewState>()

    /**
     * Starts as true, so the progress dialog covers the screen until the first screen state or
     * status state arrives.
     */
    override val isShowingBlockingProgressDialog = MutableLiveData<Boolean>(true)

    /**
     * Holds one-shot events, so an error is delivered once and is not replayed to an observer that
     * subscribes again.
     */
    override val processTerminalError = SingleLiveEvent<GosuslugiIdentProcessError>()

    override val processNonTerminalError = SingleLiveEvent<GosuslugiIdentProcessError>()

    override val processRejection = SingleLiveEvent<GosuslugiIdentProcessRejection>()

    override val processCancellation = SingleLiveEvent<GosuslugiIdentCancellation>()

    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    /**
     * Precondition: the current flowCallback.state must be CreateProcessState, otherwise the cast
     * throws ClassCastException. The first CreateProcess argument is true exactly when
     * payload.devPrototypeValue is non-null; for example, a null value gives CreateProcess(false,
     * null).
     */
    override fun createProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as GosuslugiIdentScreenState.CreateProcessState)
            .callback.requestNext(
                CreateProcess(payload.devPrototypeValue != null, payload.devPrototypeValue)
            )
    }

    /**
     * Hands the code to the StateCallback of the pending SMS step. It must only be called while
     * that step is the current state, or the cast fails.
     */
    override fun acceptSmsCode(sendSmsCode: SendSmsCode) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as GosuslugiIdentScreenState.SendSmsCodeState)
            .callback.requestNext(
                sendSmsCode
            )
    }

    /**
     * Same rule as acceptSmsCode: the cast only succeeds while the handle is waiting for passport
     * data.
     */
    override fun acceptSendPassportData(sendPassportData: SendPassportData) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as GosuslugiIdentScreenState.SendPassportDataState)
            .callback.requestNext(
                sendPassportData
            )
    }

    /**
     * The handle is cancelled before the routing event is sent, so the verification process has
     * already been told to stop by the time navigation reacts to CancelIdentProcess.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.canceler.cancel()
        acceptRoutingEvent(IdentRoutingEvent.CancelIdentProcess)
    }


    // FlowCallback methods (delegated to flowCallback)

    override fun createProcess(callback: StateCallback<CreateProcess>) {
        // Forwarding only. The handle invokes this, and flowCallback stores the state and emits it
        // on rxScreenState, which drives the view state below.
        flowCallback.createProcess(callback)
    }

    override fun onCancelled(processState: GosuslugiVerificationHandle.ProcessState) {
        flowCallback.onCancelled(processState)
    }

    override fun onComplete(processState: GosuslugiVerificationHandle.ProcessState) {
        flowCallback.onComplete(processState)
    }

    override fun onError(processState: GosuslugiVerificationHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        flowCallback.onError(processState)
    }

    override fun onFailure(throwable: Throwable) {
        flowCallback.onFailure(throwable)
    }

    override fun onPendingIdent(processState: GosuslugiVerificationHandle.ProcessState, canceller: GosuslugiVerificationHandle.ICanceller) {
        flowCallback.onPendingIdent(processState, canceller)
    }

    override fun onProcessing(processState: GosuslugiVerificationHandle.ProcessState) {
        flowCallback.onProcessing(processState)
    }

    override fun onRejected(processState: GosuslugiVerificationHandle.ProcessState) {
        flowCallback.onRejected(processState)
    }

    override fun sendIdentResult(
        processState: GosuslugiVerificationHandle.ProcessState,
        callback: StateCallback<SendIdentResult>,
        canceller: GosuslugiVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?,
        identUrl: String?,
        phoneNumber: String?
    ) {
        flowCallback.sendIdentResult(processState, callback, canceller, error, identUrl, phoneNumber)
    }

    override fun sendPassportData(
        processState: GosuslugiVerificationHandle.ProcessState,
        callback: StateCallback<SendPassportData>,
        canceller: GosuslugiVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        birthdayMillis: Long?,
        passportNum: String?
    ) {
        flowCallback.sendPassportData(processState, callback, canceller, error, firstName, lastName, middleName, birthdayMillis, passportNum)
    }

    override fun sendSmsCode(
        processState: GosuslugiVerificationHandle.ProcessState,
        callback: StateCallback<SendSmsCode>,
        canceller: GosuslugiVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?,
        phoneNumber: String?,
        codeLength: Int?
    ) {
        flowCallback.sendSmsCode(processState, callback, canceller, error, phoneNumber, codeLength)
    }

    // private methods

    private fun convertToViewState(state: GosuslugiIdentScreenState): Single<GosuslugiIdentViewState> {
        // Every branch except Completed returns a ready value at once. For Completed, the session
        // refresh starts only 3 seconds after subscription, and switchMapSingle disposes it if
        // another screen state arrives first. Example: Completed followed 1 s later by
        // ProcessingState emits no CompleteViewState. The fallback passed to onErrorReturnItem is
        // built when this method runs, so its description and profileWatcher.clientId are read
        // then, not when the error happens.
        return when (state) {
            is GosuslugiIdentScreenState.Init ->
                GosuslugiIdentViewState.InitViewState().toSingle()

            is GosuslugiIdentScreenState.CreateProcessState ->
                GosuslugiIdentViewState.CreateProcessViewState().toSingle()

            is GosuslugiIdentScreenState.SendSmsCodeState ->
                GosuslugiIdentViewState.SendSmsCodeViewState(
                    phoneNumber = state.phoneNumber,
                    codeLength = state.codeLength,
                    canceller = state.canceller,
                    error = state.error
                ).toSingle()

            is GosuslugiIdentScreenState.SendIdentResultState ->
                GosuslugiIdentViewState.SendIdentResultViewState(
                    identUrl = state.identUrl,
                    phoneNumber = state.phoneNumber,
                    canceller = state.canceller,
                    error = state.error
                ).toSingle()

            is GosuslugiIdentScreenState.SendPassportDataState ->
                GosuslugiIdentViewState.SendPassportDataDataViewState(
                    firstName = state.firstName,
                    lastName = state.lastName,
                    middleName = state.middleName,
                    birthdayMillis = state.birthdayMillis,
                    passportNum = state.passportNum,
                    canceller = state.canceller,
                    error = state.error
                ).toSingle()

            is GosuslugiIdentScreenState.PendingIdentState ->
                GosuslugiIdentViewState.PendingIdentViewState().toSingle()

            is GosuslugiIdentScreenState.ProcessingState ->
                GosuslugiIdentViewState.ProcessingViewState().toSingle()

            is GosuslugiIdentScreenState.Completed ->
                sessionUpdater.updateSession()
                    .map<GosuslugiIdentViewState> { sessionInfo ->
                        val status = VerificationUtils.extractVerificationStatus(sessionInfo, null)
                        // The verification status read from the refreshed session is mapped
                        // one-to-one onto IdentLevel, and PartialSimple keeps its hasPassportData
                        // flag.
                        val level: IdentLevel =
                            when (status) {
                                VerificationStatus.None -> IdentLevel.None
                                is VerificationStatus.PartialSimple -> IdentLevel.PartialSimple(status.hasPassportData)
                                VerificationStatus.MediumRemote -> IdentLevel.MediumRemote
                                VerificationStatus.BasicFull -> IdentLevel.BasicFull
                                // When no status can be extracted, the level is reported as
                                // BasicFull.
                                null -> IdentLevel.BasicFull
                            }

                        // clientId here comes from the refreshed session. The error fallback
                        // instead uses the profile watcher's id, which may be null, together with
                        // PartialSimple(true).
                        GosuslugiIdentViewState.CompleteViewState(
                            IdentLevelLimitationsState.IdentComplete(
                                level = identBackOfficeDataSource.getIdentLevelDescription(
                                    level
                                ),
                                clientId = sessionInfo.clientId.toString(),
                                loyaltyText = null
                            )
                        )
                    }
                    .onErrorReturnItem(
                        GosuslugiIdentViewState.CompleteViewState(
                            IdentLevelLimitationsState.IdentComplete(
                                level = identBackOfficeDataSource.getIdentLevelDescription(
                                    IdentLevel.PartialSimple(true)
                                ),
                                clientId = profileWatcher.clientId?.toString(),
                                loyaltyText = null
                            )
                        )
                    )
                    .delaySubscription(3, TimeUnit.SECONDS)
        }
    }

    /**
     * Only the SMS and passport steps raise their error as a non-terminal event. A
     * SendIdentResultState error reaches the UI only through its view state.
     */
    private fun extractNonTerminalError(state: GosuslugiIdentScreenState): Maybe<GosuslugiIdentProcessError> {
        return when (state) {
            is GosuslugiIdentScreenState.SendSmsCodeState -> extractError(error = state.error)
            is GosuslugiIdentScreenState.SendPassportDataState -> extractError(error = state.error)
            else -> Maybe.empty()
        }
    }

    /**
     * A null error yields an empty Maybe, so a state without an error emits nothing on the
     * non-terminal error stream.
     */
    private fun extractError(error: AbstractProcessState.Error?): Maybe<GosuslugiIdentProcessError> {
        return if (error == null) Maybe.empty()
        else GosuslugiIdentProcessError.fromError(error = error).toMaybe()
    }

    // rx

    private val rxProcessNonTerminalError =
        Observable.merge(
            rxScreenState.switchMapMaybe { state -> extractNonTerminalError(state) },
            rxStatusState
                .ofType<GosuslugiIdentStatusState.NonTerminalError>()
                .map(GosuslugiIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
        )

    /**
     * Terminal errors come only from the status stream, never from screen states.
     */
    private val rxProcessTerminalError =
        rxStatusState
            .ofType<GosuslugiIdentStatusState.TerminalError>()
            .map(GosuslugiIdentOrchestratorViewModelRxProcessTerminalErrorClosure)

    /**
     * The IdentProcessRejected routing event is sent in doOnNext, before the item is mapped, so
     * navigation is requested before processRejection receives its value.
     */
    private val rxProcessRejection =
        rxStatusState
            .ofType<GosuslugiIdentStatusState.Rejected>()
            .doOnNext { acceptRoutingEvent(IdentRoutingEvent.IdentProcessRejected) }
            .map(GosuslugiIdentOrchestratorViewModelRxProcessRejectionClosure2)

    /**
     * Cancellation reported by the status stream, whether it starts from cancelProcess or from the
     * handle itself.
     */
    private val rxCancellation =
        rxStatusState
            .ofType<GosuslugiIdentStatusState.Cancelled>()
            .map(GosuslugiIdentOrchestratorViewModelRxCancellationClosure)

    /**
     * Kotlin runs property initializers and init blocks in the order they appear. This block must
     * stay after the rx properties it subscribes to, or they would still be null when it runs.
     */
    init {
        // The stream is paired starting from InitViewState, and only the second part of each pair
        // is posted. postValue passes the value to the main thread, and several posts made before
        // the main thread runs can collapse into the last one.
        rxScreenState.switchMapSingle { state -> convertToViewState(state = state) }
            .pairs(GosuslugiIdentViewState.InitViewState())
            .subscribeOn(rx.computationScheduler)
            .subscribe { (_, viewState) -> this.viewState.postValue(viewState) }
            .addTo(rx.disposables)

        // Each subscription is added to rx.disposables, so these chains live as long as that
        // container does.
        rxProcessRejection
            .subscribeOn(rx.ioScheduler)
            .subscribe { rejection -> processRejection.postValue(rejection) }
            .addTo(rx.disposables)

        rxProcessTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe { error -> processTerminalError.postValue(error) }
            .addTo(rx.disposables)

        rxProcessNonTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe { error -> processNonTerminalError.postValue(error) }
            .addTo(rx.disposables)

        rxCancellation
            .subscribeOn(rx.ioScheduler)
            .subscribe { cancellation -> processCancellation.postValue(cancellation) }
            .addTo(rx.disposables)
    }
}
