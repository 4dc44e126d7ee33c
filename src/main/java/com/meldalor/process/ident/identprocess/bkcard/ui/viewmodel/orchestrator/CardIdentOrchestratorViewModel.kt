/*
 * Drives the card identification process for its screens: it turns the flow callback's
 * screen-state and status streams into LiveData view states and one-shot error, rejection and
 * cancellation events. User actions post true to the blocking-progress flag, then either call the
 * verification handle or pass their data to the callback held by the current screen state. The
 * next screen state or present status clears the flag again. Screen states are converted to view
 * states as they arrive, and the Completed state first refreshes the session to work out the
 * reached identification level. Every subscription is added to rx.disposables.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentPayload
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentCancellation
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessError
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessRejection
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentScreenState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.AbstractStateData
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess
import com.meldalor.tsupis.verification.model.card_verification.SendPassport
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
 * Flow callbacks are implemented by delegation to flowCallback, so the same object that receives
 * the process events also supplies rxScreenState, rxStatusState and the current state that the
 * accept methods cast.
 */
class CardIdentOrchestratorViewModel(
    rx: RxEnvironment,
    router: IIdentRouter,
    private val payload: CardIdentPayload,
    private val handle: CardVerificationHandle,
    private val flowCallback: CardIdentFlowCallback,
    private val profileWatcher: IProfileController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val identBackOfficeDataSource: IIdentBackOfficeDataSource,
) :
    IdentOrchestratorViewModel<CardIdentViewState>(
        rx = rx,
        router
    ), ICardIdentOrchestratorViewModel, CardVerificationHandle.FlowCallback by flowCallback {

    /**
     * Read only when a SendPassport view state is built. It starts from the payload and the init
     * pipeline can clear it, but nothing sets it back to true.
     */
    private var shouldShowPostSignUpWidgets = payload.isTriggeredBySignUpCompletion

    /**
     * doAfterNext hides the progress dialog only after downstream subscribers have handled the new
     * screen state, so the dialog stays up while it is being converted.
     */
    private val rxScreenState =
        flowCallback.rxScreenState
            .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    /**
     * filterSome drops empty optionals, so only present statuses reach the subscribers and clear
     * the progress dialog.
     */
    private val rxStatusState =
        flowCallback.rxStatusState.filterSome()
            .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    override val viewState: MutableLiveData<CardIdentViewState> = MutableLiveData()

    /**
     * Non-terminal errors come from two sources: the error field of SMS and passport screen
     * states, and NonTerminalError statuses. switchMapMaybe emits nothing for screen states
     * without an error.
     */
    private val rxProcessNonTerminalError: Observable<CardIdentProcessError> =
        Observable.merge(
            rxScreenState.switchMapMaybe { state -> extractNonTerminalError(state) },
            rxStatusState.ofType<CardIdentStatusState.NonTerminalError>()
                .map(CardIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
        )

    private val rxProcessTerminalError: Observable<CardIdentProcessError> =
        rxStatusState.ofType<CardIdentStatusState.TerminalError>()
            .map(CardIdentOrchestratorViewModelRxProcessTerminalErrorClosure)

    /**
     * The rejection routing event is sent for each Rejected status before the rejection is mapped
     * and posted to the view.
     */
    private val rxProcessRejection: Observable<CardIdentProcessRejection> =
        rxStatusState.ofType<CardIdentStatusState.Rejected>()
            .doOnNext { acceptRoutingEvent(IdentRoutingEvent.IdentProcessRejected) }
            .map(CardIdentOrchestratorViewModelRxProcessRejectionClosure2)

    private val rxCancellation: Observable<CardIdentCancellation> =
        rxStatusState.ofType<CardIdentStatusState.Cancelled>()
            .map(CardIdentOrchestratorViewModelRxCancellationClosure)

    /**
     * Starts as true so the blocking dialog shows until the first screen state or status arrives.
     */
    override val isShowingBlockingProgressDialog: MutableLiveData<Boolean> =
        MutableLiveData(true)

    override val processTerminalError:
            SingleLiveEvent<CardIdentProcessError> =
        SingleLiveEvent()

    override val processNonTerminalError:
            SingleLiveEvent<CardIdentProcessError> =
        SingleLiveEvent()

    override val processRejection: SingleLiveEvent<CardIdentProcessRejection> =
        SingleLiveEvent()

    override val processCancellation: SingleLiveEvent<CardIdentCancellation> =
        SingleLiveEvent()

    init {
        // switchMapSingle drops a pending conversion when a newer screen state arrives. This
        // matters for Completed, whose result is delayed by three seconds. pairs starts from
        // InitViewState, so the first converted state, such as CreateProcessViewState, is paired
        // with Init.
        rxScreenState
            .switchMapSingle { state -> convertToViewState(state) }
            .pairs(initialValue = CardIdentViewState.InitViewState())
            .doOnNext { (previousState, nextState) ->
                // Post-sign-up widgets are shown only until the first screen that could show them is left
                if (previousState::class != nextState::class
                    && previousState is CardIdentViewState.CanShowPostSignUpWidgets
                ) {
                    // This runs after nextState has been built, so clearing the flag only affects
                    // later conversions. Two consecutive states of the same class, such as a
                    // passport screen re-emitted with an error, keep the flag.
                    shouldShowPostSignUpWidgets = false
                }
            }
            .subscribeOn(rx.computationScheduler)
            .subscribe { (_, nextState) -> viewState.postValue(nextState) }
            .addTo(rx.disposables)

        // The subscriptions run on background schedulers, so every LiveData update uses postValue
        // rather than setValue.
        rxProcessRejection
            .subscribeOn(rx.ioScheduler)
            .subscribe { error -> processRejection.postValue(error) }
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
            .subscribe { error -> processCancellation.postValue(error) }
            .addTo(rx.disposables)
    }

    /**
     * The dialog shown here is hidden by the next emission from the screen-state or status stream.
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
     * The current flowCallback.state must be a CreateProcessState, or the cast throws. The same
     * holds for the SMS and passport accept methods with their own state types.
     */
    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)

        ((flowCallback.state as CardIdentScreenState.CreateProcessState)
            .callback as StateCallback<AbstractStateData>)
            .requestNext(createProcess)
    }

    override fun acceptSmsCode(sendSmsCode: SendSmsCode) {
        isShowingBlockingProgressDialog.postValue(true)

        ((flowCallback.state as CardIdentScreenState.SendSmsCodeState)
            .callback as StateCallback<AbstractStateData>)
            .requestNext(sendSmsCode)
    }

    override fun acceptSendPassport(sendPassport: SendPassport) {
        isShowingBlockingProgressDialog.postValue(true)

        ((flowCallback.state as CardIdentScreenState.SendPassportState)
            .callback as StateCallback<AbstractStateData>)
            .requestNext(sendPassport)
    }

    /**
     * The handle is cancelled before the cancel routing event is sent. The dialog stays up until a
     * status or screen state arrives.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)

        handle.canceler.cancel()
        acceptRoutingEvent(IdentRoutingEvent.CancelIdentProcess)
    }

    /**
     * Every screen state becomes an immediate Single except Completed, which does asynchronous
     * session work.
     */
    private fun convertToViewState(state: CardIdentScreenState): Single<CardIdentViewState> =
        when (state) {
            is CardIdentScreenState.Init -> CardIdentViewState.InitViewState()
                .toSingle()

            is CardIdentScreenState.CreateProcessState -> CardIdentViewState.CreateProcessViewState(
                profileWatcher.profile?.phoneNumber
            ).toSingle()

            is CardIdentScreenState.SendSmsCodeState -> CardIdentViewState.SendSmsCodeViewState(
                state.phoneNumber,
                state.codeLength,
                state.canceller,
                state.error
            )
                .toSingle()

            is CardIdentScreenState.SendPassportState -> CardIdentViewState.SendPassportViewState(
                shouldShowPostSignUpWidgets,
                state.canceller,
                state.error
            )
                .toSingle()

            is CardIdentScreenState.ProcessingState -> CardIdentViewState.ProcessingViewState()
                .toSingle()

            is CardIdentScreenState.Completed -> {
                // updateSession() is called here, but its Single is subscribed only after a
                // three-second delay. The returned session is reduced to a verification status and
                // then to an IdentLevel.
                sessionUpdater.updateSession()
                    .map<CardIdentViewState> { sessionInfo ->
                        val identLevel = when (
                            val status = VerificationUtils.extractVerificationStatus(sessionInfo, null)
                        ) {
                            VerificationStatus.None -> IdentLevel.None
                            is VerificationStatus.PartialSimple ->
                                IdentLevel.PartialSimple(status.hasPassportData)
                            VerificationStatus.MediumRemote -> IdentLevel.MediumRemote
                            VerificationStatus.BasicFull -> IdentLevel.BasicFull
                            // A session with no extractable verification status is shown as
                            // BasicFull.
                            null -> IdentLevel.BasicFull
                        }

                        CardIdentViewState.CompleteViewState(
                            IdentLevelLimitationsState.IdentComplete(
                                level = identBackOfficeDataSource
                                    .getIdentLevelDescription(identLevel),
                                clientId = sessionInfo.clientId.toString(),
                                loyaltyText = when {
                                    // Loyalty text is added only when the process was started by
                                    // completing sign-up. Otherwise it is null.
                                    payload.isTriggeredBySignUpCompletion ->
                                        identBackOfficeDataSource
                                            .getContentIdentCompleteLoyaltyText()
                                    else -> null
                                }
                            )
                        )
                    }
                    .onErrorReturnItem(
                        CardIdentViewState.CompleteViewState(
                            IdentLevelLimitationsState.IdentComplete(
                                level = identBackOfficeDataSource
                                    .getIdentLevelDescription(
                                        IdentLevel.PartialSimple(true)
                                    ),
                                clientId = profileWatcher.clientId?.toString(),
                                loyaltyText = when {
                                    // The argument to onErrorReturnItem is built eagerly, so its
                                    // description and loyalty text are fetched even when the
                                    // session refresh succeeds. On failure, the result shows
                                    // PartialSimple(true) with the client id taken from
                                    // profileWatcher, which may be null.
                                    payload.isTriggeredBySignUpCompletion ->
                                        identBackOfficeDataSource
                                            .getContentIdentCompleteLoyaltyText()
                                    else -> null
                                }
                            )
                        )
                    )
                    .delaySubscription(3, TimeUnit.SECONDS)
            }
        }

    /**
     * Only the SMS code and passport screens carry an error. Every other state yields an empty
     * Maybe, so it adds nothing to the non-terminal error stream.
     */
    private fun extractNonTerminalError(state: CardIdentScreenState): Maybe<CardIdentProcessError> =
        when (state) {
            is CardIdentScreenState.SendSmsCodeState -> state.error.extractError()
            is CardIdentScreenState.SendPassportState -> state.error.extractError()
            else -> Maybe.empty()
        }

    /**
     * A null error gives an empty Maybe. Otherwise CardIdentProcessError.fromError converts the
     * error into a single-item Maybe.
     */
    private fun AbstractProcessState.Error?.extractError(): Maybe<CardIdentProcessError> =
        if (this == null) Maybe.empty() else CardIdentProcessError.fromError(this).toMaybe()
}
