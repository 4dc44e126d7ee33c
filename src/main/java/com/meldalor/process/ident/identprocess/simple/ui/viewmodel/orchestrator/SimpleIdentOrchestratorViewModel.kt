/*
 * Drives the simple identification screens by turning the streams of a SimpleIdentFlowCallback
 * into LiveData for the UI, and UI actions into requests on the verification handle. The
 * SimpleVerificationHandle.FlowCallback overrides pass their arguments unchanged to flowCallback.
 * Its rxScreenState is converted into view states, and its rxStatusState is split by type into
 * rejection, terminal error, non-terminal error and cancellation events. Each user action raises
 * the blocking progress flag, then calls the handle or answers the StateCallback held by the
 * current screen state. The next emission from either stream clears the flag, and the accept
 * methods need the flow to be at the matching screen state.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentCancellation
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessError
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessRejection
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.CanShowPostSignUpWidgets
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.CompleteViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.ConfirmInnViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.CreateProcessViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.InitViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.ProcessingViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.SendInnViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.SendSmsCodeViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.Completed
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.ConfirmInnState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.CreateProcessState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.Init
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.PendingIdentState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.ProcessingState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.SendInnState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentScreenState.SendSmsCodeState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SimpleVerificationHandle
import com.meldalor.tsupis.verification.model.simple.ConfirmInn
import com.meldalor.tsupis.verification.model.simple.CreateProcess
import com.meldalor.tsupis.verification.model.simple.SendInn
import com.meldalor.tsupis.verification.model.simple.SendSmsCode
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
 * The handle is only used to start, continue and cancel, while flowCallback is both the target of
 * the forwarded callbacks and the source of every stream read here.
 */
class SimpleIdentOrchestratorViewModel constructor(
    rx: RxEnvironment,
    router: IIdentRouter,
    private val payload: SimpleIdentPayload,
    private val handle: SimpleVerificationHandle,
    private val flowCallback: SimpleIdentFlowCallback,
    private val profileWatcher: IProfileController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val identBackOfficeDataSource: IIdentBackOfficeDataSource
) : IdentOrchestratorViewModel<SimpleIdentViewState>(rx, router), ISimpleIdentOrchestratorViewModel, SimpleVerificationHandle.FlowCallback {

    /**
     * Starts from the payload and can only change from true to false, never back; it is read in
     * convertToViewState when the post-sign-up widgets flag is passed into new view states.
     */
    private var shouldShowPostSignUpWidgets = payload.isTriggeredBySignUpCompletion

    /**
     * doAfterNext runs once per subscriber, and this stream is subscribed both by the view-state
     * chain and by the non-terminal error merge, so the flag is cleared after the value has
     * reached each of them.
     */
    private val rxScreenState = flowCallback.rxScreenState.doAfterNext {
        isShowingBlockingProgressDialog.postValue(false)
    }

    /**
     * filterSome drops empty optionals, so the progress flag is cleared only by real status
     * values; the four ofType chains below each subscribe separately.
     */
    private val rxStatusState = flowCallback.rxStatusState.filterSome().doAfterNext {
        isShowingBlockingProgressDialog.postValue(false)
    }

    override val viewState = MutableLiveData<SimpleIdentViewState>()

    /**
     * Screen-state errors go through switchMapMaybe, so only the error of the newest screen state
     * is emitted, and states without an error emit nothing.
     */
    private val rxProcessNonTerminalError = Observable.merge(
        rxScreenState.switchMapMaybe(::extractNonTerminalError), // errors carried by input screen states
        rxStatusState.ofType<SimpleIdentStatusState.NonTerminalError>()
            .map(SimpleIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2) // non-terminal errors from the status state
    )

    private val rxProcessTerminalError = rxStatusState
        .ofType<SimpleIdentStatusState.TerminalError>()
        .map(SimpleIdentOrchestratorViewModelRxProcessTerminalErrorClosure)

    /**
     * The IdentProcessRejected routing event is sent before the value is mapped and posted, so
     * routing happens first for every rejected status.
     */
    private val rxProcessRejection = rxStatusState.ofType<SimpleIdentStatusState.Rejected>()
        .doOnNext { acceptRoutingEvent(IdentRoutingEvent.IdentProcessRejected) }
        .map(SimpleIdentOrchestratorViewModelRxProcessRejectionClosure2)

    private val rxCancellation = rxStatusState
        .ofType<SimpleIdentStatusState.Cancelled>()
        .map(SimpleIdentOrchestratorViewModelRxCancellationClosure)

    /**
     * Starts as true so a blocking progress dialog shows until the first screen or status value
     * arrives.
     */
    override val isShowingBlockingProgressDialog = MutableLiveData(true)
    /**
     * SingleLiveEvent fields carry one-shot events, while viewState holds the latest screen for
     * any observer.
     */
    override val processTerminalError = SingleLiveEvent<SimpleIdentProcessError>()
    override val processNonTerminalError = SingleLiveEvent<SimpleIdentProcessError>()
    override val processRejection = SingleLiveEvent<SimpleIdentProcessRejection>()
    override val processCancellation = SingleLiveEvent<SimpleIdentCancellation>()

    init {
        // switchMapSingle disposes a pending conversion when a newer screen state arrives, which
        // matters for the delayed Completed case.
        val rxIdentViewState = rxScreenState.switchMapSingle(::convertToViewState)

        // The flag is read while the incoming screen state is converted, which is before this step
        // sees the transition. So the view state built for the screen being entered still gets the
        // old value, and only later conversions get false. Each pair is read as previous and next
        // state, and the subscriber posts the second element.
        rxIdentViewState.pairs(InitViewState())
            .doOnNext { (state, nextState) ->
                // once a screen that shows post-sign-up widgets is left, stop showing them
                if (state::class != nextState::class && state is CanShowPostSignUpWidgets) {
                    shouldShowPostSignUpWidgets = false
                }
            }
            .subscribeOn(rx.computationScheduler)
            .subscribe { it -> viewState.postValue(it[1]) }.addTo(rx.disposables)

        // Each event stream posts on its own subscription, and all of them are added to
        // rx.disposables.
        rxProcessRejection.subscribeOn(rx.ioScheduler).subscribe {
            processRejection.postValue(it)
        }.addTo(rx.disposables)

        rxProcessTerminalError.subscribeOn(rx.ioScheduler).subscribe {
            processTerminalError.postValue(it)
        }.addTo(rx.disposables)

        rxProcessNonTerminalError.subscribeOn(rx.ioScheduler).subscribe {
            processNonTerminalError.postValue(it)
        }.addTo(rx.disposables)

        rxCancellation.subscribeOn(rx.ioScheduler).subscribe {
            processCancellation.postValue(it)
        }.addTo(rx.disposables)
    }

    /**
     * startNewProcess and continueProcess only raise the progress flag and delegate to the handle;
     * the result comes back later through the forwarded callbacks.
     */
    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    /**
     * Precondition: flowCallback.state must be a CreateProcessState, otherwise the cast throws
     * ClassCastException. The same holds for the other accept methods with their own state types.
     */
    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)

        (flowCallback.state as CreateProcessState).callback.requestNext(createProcess)
    }

    override fun acceptSmsCode(sendSmsCode: SendSmsCode) {
        isShowingBlockingProgressDialog.postValue(true)

        (flowCallback.state as SendSmsCodeState).callback.requestNext(sendSmsCode)
    }

    override fun acceptSendInn(sendInn: SendInn) {
        isShowingBlockingProgressDialog.postValue(true)

        (flowCallback.state as SendInnState).callback.requestNext(sendInn)
    }

    override fun acceptConfirmInn(confirmInn: ConfirmInn) {
        isShowingBlockingProgressDialog.postValue(true)

        (flowCallback.state as ConfirmInnState).callback.requestNext(confirmInn)
    }

    /**
     * The cancel request goes through the handle's canceler first, then the CancelIdentProcess
     * routing event is sent without waiting for a Cancelled status.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)

        handle.canceler.cancel()
        acceptRoutingEvent(IdentRoutingEvent.CancelIdentProcess)
    }

    /**
     * Every case except Completed wraps a ready value in a Single. Completed refreshes the session
     * and derives the reached identification level from it.
     */
    private fun convertToViewState(state: SimpleIdentScreenState): Single<SimpleIdentViewState> {
        return when (state) {
            is Init -> InitViewState().toSingle()
            is CreateProcessState -> CreateProcessViewState(shouldShowPostSignUpWidgets).toSingle()
            is SendSmsCodeState -> SendSmsCodeViewState(state.phoneNumber, state.codeLength, state.canceller, state.error).toSingle()
            is SendInnState -> SendInnViewState(shouldShowPostSignUpWidgets, state.canceller, state.error).toSingle()
            is ConfirmInnState -> ConfirmInnViewState(shouldShowPostSignUpWidgets, state.inn, state.canceller, state.error).toSingle()
            is PendingIdentState -> SimpleIdentViewState.PendingIdentViewState().toSingle()
            is ProcessingState -> ProcessingViewState().toSingle()
            is Completed -> {
                // delaySubscription postpones the session refresh by three seconds. If another
                // screen state arrives in that time, switchMapSingle drops this result. The
                // fallback item is built right away, so its description and
                // profileWatcher.clientId are read before the delay.
                sessionUpdater.updateSession()
                    .map<SimpleIdentViewState> {
                        // The status is turned into an IdentLevel. For example, PartialSimple with
                        // hasPassportData false gives IdentLevel.PartialSimple(false).
                        val status = VerificationUtils.extractVerificationStatus(it, null)
                        val level = when (status) {
                            VerificationStatus.None -> IdentLevel.None
                            is VerificationStatus.PartialSimple -> IdentLevel.PartialSimple(status.hasPassportData)
                            VerificationStatus.MediumRemote -> IdentLevel.MediumRemote
                            VerificationStatus.BasicFull -> IdentLevel.BasicFull
                            // A missing verification status is treated as the full basic level.
                            null -> IdentLevel.BasicFull
                        }

                        CompleteViewState(
                            IdentLevelLimitationsState.IdentComplete(
                                identBackOfficeDataSource.getIdentLevelDescription(level),
                                it.clientId.toString(),
                                if (payload.isTriggeredBySignUpCompletion) {
                                    // The loyalty text is only added when the flow was started by
                                    // finishing sign-up; otherwise the field is null.
                                    identBackOfficeDataSource.getContentIdentCompleteLoyaltyText()
                                } else {
                                    null
                                }
                            )
                        )
                    }
                    // if the session can't be refreshed, fall back to the partial simple level
                    .onErrorReturnItem(
                        CompleteViewState(
                            IdentLevelLimitationsState.IdentComplete(
                                identBackOfficeDataSource.getIdentLevelDescription(IdentLevel.PartialSimple(true)),
                                profileWatcher.clientId?.toString(),
                                if (payload.isTriggeredBySignUpCompletion) {
                                    identBackOfficeDataSource.getContentIdentCompleteLoyaltyText()
                                } else {
                                    null
                                }
                            )
                        )
                    )
                    .delaySubscription(3, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Only the three input screens carry errors. A null error and every other state give an empty
     * Maybe, so nothing is posted as a non-terminal error.
     */
    private fun extractNonTerminalError(state: SimpleIdentScreenState): Maybe<SimpleIdentProcessError> = when (state) {
        is SendSmsCodeState -> extractError(state.error)
        is SendInnState -> extractError(state.error)
        is ConfirmInnState -> extractError(state.error)
        else -> Maybe.empty()
    }

    /**
     * A non-null error is converted with SimpleIdentProcessError.fromError and wrapped in a Maybe
     * that emits one value.
     */
    private fun extractError(error: AbstractProcessState.Error?): Maybe<SimpleIdentProcessError> = when (error) {
        null -> Maybe.empty()
        else -> SimpleIdentProcessError.fromError(error).toMaybe()
    }

    /**
     * Every FlowCallback override below passes its arguments unchanged and in the same order to
     * flowCallback, which updates the streams that drive this class.
     */
    override fun confirmInn(
        p0: SimpleVerificationHandle.ProcessState,
        p1: StateCallback<ConfirmInn>,
        p2: String?,
        p3: SimpleVerificationHandle.ICanceller,
        p4: AbstractProcessState.Error?
    ) = flowCallback.confirmInn(p0, p1, p2, p3, p4)

    override fun createProcess(p0: StateCallback<CreateProcess>) =
        flowCallback.createProcess(p0)

    override fun onCancelled(p0: SimpleVerificationHandle.ProcessState) =
        flowCallback.onCancelled(p0)

    override fun onComplete(p0: SimpleVerificationHandle.ProcessState) =
        flowCallback.onComplete(p0)

    /**
     * onError accepts a null process state and passes the null value on as it is.
     */
    override fun onError(p0: SimpleVerificationHandle.ProcessState?) =
        flowCallback.onError(p0)

    override fun onFailure(p0: Throwable) =
        flowCallback.onFailure(p0)

    override fun onPendingIdent(
        p0: SimpleVerificationHandle.ProcessState,
        p1: SimpleVerificationHandle.ICanceller
    ) = flowCallback.onPendingIdent(p0, p1)

    override fun onProcessing(p0: SimpleVerificationHandle.ProcessState) =
        flowCallback.onProcessing(p0)

    override fun onRejected(p0: SimpleVerificationHandle.ProcessState) =
        flowCallback.onRejected(p0)

    override fun sendInn(
        p0: SimpleVerificationHandle.ProcessState,
        p1: StateCallback<SendInn>,
        p2: SimpleVerificationHandle.ICanceller,
        p3: AbstractProcessState.Error?
    ) = flowCallback.sendInn(p0, p1, p2, p3)

    /**
     * The phone number and code length may be null; they reach SendSmsCodeViewState through the
     * resulting SendSmsCodeState.
     */
    override fun sendSmsCode(
        p0: SimpleVerificationHandle.ProcessState,
        p1: StateCallback<SendSmsCode>,
        p2: String?,
        p3: Int?,
        p4: SimpleVerificationHandle.ICanceller,
        p5: AbstractProcessState.Error?
    ) = flowCallback.sendSmsCode(p0, p1, p2, p3, p4, p5)
}
