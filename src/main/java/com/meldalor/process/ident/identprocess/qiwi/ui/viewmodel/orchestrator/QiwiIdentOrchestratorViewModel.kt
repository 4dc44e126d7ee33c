package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState.IdentComplete
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentCancellation
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessError
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessRejection
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.CanShowPostSignUpWidgets
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.CompleteViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.CreateProcessViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.InitViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.ProcessingViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.SendPassportViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.SendSmsCodeViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentScreenState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.registration.AbstractProcessState.Error
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.tsupis.QiwiVerificationHandle.ICanceller
import com.meldalor.tsupis.QiwiVerificationHandle.ProcessState
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport
import com.meldalor.utils.pairs
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

/**
 * Acts as the flow callback for a QiwiVerificationHandle by forwarding every callback to
 * flowCallback, then turns flowCallback's screen and status streams into LiveData: screen states
 * become viewState, while errors, rejections and cancellations become one-shot events. User
 * actions start, continue or cancel the handle, or answer the current screen state's callback, and
 * each action raises the blocking progress flag until the next state arrives.
 */
internal class QiwiIdentOrchestratorViewModel(
    rx: RxEnvironment,
    router: IIdentRouter,

    private val payload: QiwiIdentPayload,
    private val handle: QiwiVerificationHandle,
    private val flowCallback: QiwiIdentFlowCallback,

    private val profileWatcher: IProfileController.Watcher,
    private val verificationWatcher: IVerificationController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val identBackOfficeDataSource: IIdentBackOfficeDataSource
) : IdentOrchestratorViewModel<QiwiIdentViewState>(rx, router),
    IQiwiIdentOrchestratorViewModel,

    QiwiVerificationHandle.FlowCallback {

    /**
     * Starts from the payload flag, is read when a SendPassportViewState is built, and is cleared
     * in init once the view state moves away from a CanShowPostSignUpWidgets state, so the widgets
     * are offered only until that screen is first left.
     */
    private var shouldShowPostSignUpWidgets = payload.isTriggeredBySignUpCompletion

    /**
     * doAfterNext hides the progress dialog after each screen state has gone downstream; this
     * stream is subscribed twice (view state and non-terminal errors), so each emission posts
     * false once per subscriber.
     */
    private val rxScreenState: Observable<QiwiIdentScreenState> = flowCallback.rxScreenState
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    /**
     * filterSome drops empty optionals, so only present status states reach the error, rejection
     * and cancellation streams below.
     */
    private val rxStatusState: Observable<QiwiIdentStatusState> = flowCallback.rxStatusState
        .filterSome()
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    override val viewState = MutableLiveData<QiwiIdentViewState>()

    /**
     * Non-terminal errors come from two places: the error field carried by SMS-code and passport
     * screen states, and NonTerminalError status states; a screen state without an error
     * contributes nothing.
     */
    private val rxProcessNonTerminalError: Observable<QiwiIdentProcessError> = Observable.merge(
        rxScreenState
            .switchMapMaybe(::extractNonTerminalError),

        rxStatusState
            .ofType(QiwiIdentStatusState.NonTerminalError::class.java)
            .map(QiwiIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
    )

    private val rxProcessTerminalError: Observable<QiwiIdentProcessError> = rxStatusState
        .ofType(QiwiIdentStatusState.TerminalError::class.java)
        .map(QiwiIdentOrchestratorViewModelRxProcessTerminalErrorClosure)

    /**
     * The routing event is sent for each Rejected state before it is mapped, on the thread this
     * stream is subscribed on.
     */
    private val rxProcessRejection: Observable<QiwiIdentProcessRejection> = rxStatusState
        .ofType(QiwiIdentStatusState.Rejected::class.java)
        .doOnNext { acceptRoutingEvent(IdentRoutingEvent.IdentProcessRejected) }
        .map(QiwiIdentOrchestratorViewModelRxProcessRejectionClosure2)

    private val rxCancellation: Observable<QiwiIdentCancellation> = rxStatusState
        .ofType(QiwiIdentStatusState.Cancelled::class.java)
        .map(QiwiIdentOrchestratorViewModelRxCancellationClosure)

    /**
     * Starts true so the blocking dialog is shown until the first screen or status state arrives
     * and clears it.
     */
    override val isShowingBlockingProgressDialog = MutableLiveData(true)

    /**
     * These are delivered as one-shot events through SingleLiveEvent rather than kept as state
     * like viewState.
     */
    override val processTerminalError = SingleLiveEvent<QiwiIdentProcessError>()
    override val processNonTerminalError = SingleLiveEvent<QiwiIdentProcessError>()
    override val processRejection = SingleLiveEvent<QiwiIdentProcessRejection>()
    override val processCancellation = SingleLiveEvent<QiwiIdentCancellation>()

    init {
        // switchMapSingle drops a pending conversion when a newer screen state arrives; this
        // matters for Completed, whose conversion waits three seconds and refreshes the session,
        // so a state arriving in that window discards the completion view.
        val viewState: Observable<QiwiIdentViewState> = rxScreenState
            .switchMapSingle(::convertToViewState)

        // The destructuring shows that each emitted view state is paired with the one before it,
        // with InitViewState as the first previous value.
        viewState
            .pairs(InitViewState())
            .doOnNext { (stateHistorical, stateCurrent) ->
                // Once the screen offering post-sign-up widgets has been left, they are not offered again
                if (stateHistorical::class != stateCurrent::class
                    && stateHistorical is CanShowPostSignUpWidgets
                ) shouldShowPostSignUpWidgets = false
            }
            .subscribeOn(rx.computationScheduler)
            .subscribe { (_, stateCurrent) ->
                this@QiwiIdentOrchestratorViewModel.viewState.postValue(stateCurrent)
            }
            .addTo(rx.disposables)

        // Each event stream is subscribed on the IO scheduler, and every disposable goes into
        // rx.disposables so all four streams share one lifetime.
        rxProcessRejection
            .subscribeOn(rx.ioScheduler)
            .subscribe(processRejection::postValue)
            .addTo(rx.disposables)

        rxProcessTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe(processTerminalError::postValue)
            .addTo(rx.disposables)

        rxProcessNonTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe(processNonTerminalError::postValue)
            .addTo(rx.disposables)

        rxCancellation
            .subscribeOn(rx.ioScheduler)
            .subscribe(processCancellation::postValue)
            .addTo(rx.disposables)
    }

    /**
     * The dialog is shown before the handle is called; it is hidden again only when flowCallback
     * emits the next screen or status state.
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
     * The cast requires flowCallback's current state to be CreateProcessState; any other state
     * throws ClassCastException. acceptSmsCode and acceptSendPassport below rely on the same rule
     * for their own state types.
     */
    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as QiwiIdentScreenState.CreateProcessState).callback.requestNext(createProcess)
    }

    override fun acceptSmsCode(sendSmsCode: SendSmsCode) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as QiwiIdentScreenState.SendSmsCodeState).callback.requestNext(sendSmsCode)
    }

    override fun acceptSendPassport(sendPassport: SendPassport) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as QiwiIdentScreenState.SendPassportState).callback.requestNext(sendPassport)
    }

    /**
     * The handle is cancelled and the user is routed away at once; the Cancelled status that
     * follows reaches the UI through rxCancellation.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.canceler.cancel()

        acceptRoutingEvent(IdentRoutingEvent.CancelIdentProcess)
    }

    /**
     * Every screen state except Completed maps at once to a ready Single; Completed needs a
     * session refresh and so yields its view state asynchronously.
     */
    private fun convertToViewState(
        screenState: QiwiIdentScreenState
    ): Single<QiwiIdentViewState> = when (screenState) {
        is QiwiIdentScreenState.Init -> InitViewState().toSingle()

        is QiwiIdentScreenState.CreateProcessState ->
            CreateProcessViewState(profileWatcher.profile?.phoneNumber).toSingle()

        is QiwiIdentScreenState.SendSmsCodeState ->
            with(screenState) {
                // The canceller and any error from the handle are passed through so the SMS screen
                // can cancel the process and show the last failure.
                SendSmsCodeViewState(
                    phoneNumber = phoneNumber,
                    codeLength = codeLength,
                    canceller = canceller,

                    error
                ).toSingle()
            }

        is QiwiIdentScreenState.SendPassportState ->
            with(screenState) {
                // The second argument is true unless verificationLevel equals "full" in any letter
                // case: "FULL" gives false, while "simple" or null gives true.
                SendPassportViewState(
                    shouldShowPostSignUpWidgets,
                    "full".equals(other = verificationLevel, ignoreCase = true).not(),
                    canceller = canceller,

                    error
                ).toSingle()
            }

        is QiwiIdentScreenState.ProcessingState -> ProcessingViewState().toSingle()

        is QiwiIdentScreenState.Completed -> {
            // Subscription to updateSession is delayed by three seconds; the refreshed session is
            // then mapped to an identification level and a completion view state.
            sessionUpdater
                .updateSession()
                .map<QiwiIdentViewState> {
                    // The status is read from the refreshed session, with null passed as the
                    // second argument.
                    val verificationStatus =
                        VerificationUtils.extractVerificationStatus(it, null)

                    val identLevel: IdentLevel = when (verificationStatus) {
                        VerificationStatus.None -> IdentLevel.None

                        is VerificationStatus.PartialSimple -> IdentLevel.PartialSimple(
                            verificationStatus.hasPassportData,
                        )

                        VerificationStatus.MediumRemote -> IdentLevel.MediumRemote

                        VerificationStatus.BasicFull -> IdentLevel.BasicFull

                        // A session with no extractable verification status is reported as
                        // BasicFull.
                        null -> IdentLevel.BasicFull
                    }

                    // The client id comes from the refreshed session, so it reflects the server's
                    // current data.
                    CompleteViewState(
                        IdentComplete(
                            level = identBackOfficeDataSource.getIdentLevelDescription(identLevel),
                            clientId = it.clientId.toString(),

                            // showing loyalty text only if triggered by sign-up completion
                            loyaltyText = if (payload.isTriggeredBySignUpCompletion) {
                                identBackOfficeDataSource.getContentIdentCompleteLoyaltyText()
                            } else {
                                null
                            }
                        )
                    )
                }
                .onErrorReturnItem(
                    CompleteViewState(
                        IdentComplete(
                            level = identBackOfficeDataSource.getIdentLevelDescription(
                                identLevel = IdentLevel.PartialSimple(true),
                            ),
                            clientId = profileWatcher.clientId?.toString(),

                            // showing loyalty text only if triggered by sign-up completion
                            loyaltyText = if (payload.isTriggeredBySignUpCompletion) {
                                // Because onErrorReturnItem takes a ready value, this fallback,
                                // with its back-office lookups, is built every time a Completed
                                // state is converted, even when the session update succeeds; it
                                // reports PartialSimple(true) and the profile's client id, which
                                // may be null.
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

    /**
     * Only SMS-code and passport screen states carry an error field; all other states give an
     * empty Maybe and emit no error.
     */
    private fun extractNonTerminalError(screenState: QiwiIdentScreenState): Maybe<QiwiIdentProcessError> {
        return when (screenState) {
            is QiwiIdentScreenState.SendSmsCodeState -> extractError(screenState.error)

            is QiwiIdentScreenState.SendPassportState -> extractError(screenState.error)

            else -> Maybe.empty()
        }
    }

    /**
     * An empty Maybe for a null error means switchMapMaybe emits nothing, so a screen state
     * without an error raises no event.
     */
    private fun extractError(error: Error?): Maybe<QiwiIdentProcessError> {
        return if (error == null) {
            Maybe.empty()
        } else {
            QiwiIdentProcessError.fromError(error).toMaybe()
        }
    }

    /**
     * Every FlowCallback method is forwarded unchanged to flowCallback, which turns these handle
     * callbacks into the screen and status streams consumed above.
     */
    override fun createProcess(callback: StateCallback<CreateProcess>) =
        flowCallback.createProcess(callback)

    override fun onCancelled(processState: ProcessState) = flowCallback.onCancelled(processState)
    override fun onComplete(processState: ProcessState) = flowCallback.onComplete(processState)
    override fun onError(processState: ProcessState?) = flowCallback.onError(processState)
    override fun onFailure(t: Throwable) = flowCallback.onFailure(t)
    override fun onProcessing(processState: ProcessState) = flowCallback.onProcessing(processState)
    override fun onRejected(processState: ProcessState) = flowCallback.onRejected(processState)

    override fun sendPassport(
        processState: ProcessState,
        callback: StateCallback<SendPassport>,
        verificationLevel: String?,
        canceller: ICanceller,
        error: Error?
    ) = flowCallback.sendPassport(
        processState,
        callback,
        verificationLevel,
        canceller,
        error
    )

    override fun sendSmsCode(
        processState: ProcessState,
        callback: StateCallback<SendSmsCode>,
        phoneNumber: String?,
        codeLength: Int?,
        canceller: ICanceller,
        error: Error?
    ) = flowCallback.sendSmsCode(
        processState,
        callback,
        phoneNumber,
        codeLength,
        canceller,
        error
    )
}
