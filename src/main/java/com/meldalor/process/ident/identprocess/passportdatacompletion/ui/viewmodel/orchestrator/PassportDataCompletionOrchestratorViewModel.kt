/*
 * Drives the passport data completion screen by turning the flow callback's screen and status
 * streams into LiveData view state and one-shot events, and by forwarding user actions back to the
 * process. Screen states become view states one at a time, and the completed state refreshes the
 * session to report the ident level that was reached. Status states are split by type into
 * terminal error, non-terminal error, rejection and cancellation events. Every emission on either
 * input stream clears the blocking progress flag, and each user action sets it again before it
 * calls the handle or the current state's callback.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState.IdentComplete
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionCancellation
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessError
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessRejection
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState.CreateProcessViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState.InitViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState.ProcessingViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState.SendPassportDataViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState.Completed
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState.CreateProcessState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState.Init
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState.ProcessingState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionScreenState.SendPassportDataState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState.Cancelled
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState.NonTerminalError
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState.Rejected
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState.TerminalError
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent.CancelIdentProcess
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent.IdentProcessRejected
import com.meldalor.process.ident.ui.toolbar.IIdentToolbarDelegate
import com.meldalor.restriction.domain.model.VerificationStatus.BasicFull
import com.meldalor.restriction.domain.model.VerificationStatus.MediumRemote
import com.meldalor.restriction.domain.model.VerificationStatus.None
import com.meldalor.restriction.domain.model.VerificationStatus.PartialSimple
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.PassportDataCompletionHandle
import com.meldalor.tsupis.verification.model.passportdatacompletion.CreateProcess
import com.meldalor.tsupis.verification.model.passportdatacompletion.SendPassportData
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
 * Implements the flow callback interface by delegating to flowCallback, so the process talks to
 * the same object whose streams this view model observes.
 */
class PassportDataCompletionOrchestratorViewModel(
        rx: RxEnvironment,
        router: IIdentRouter,
        identToolbarDelegate: IIdentToolbarDelegate,
        private val payload: PassportDataCompletionPayload,
        private val handle: PassportDataCompletionHandle,
        private val flowCallback: PassportDataCompletionFlowCallback,
        private val profileWatcher: IProfileController.Watcher,
        private val sessionUpdater: ISessionController.Updater,
        private val identBackOfficeDataSource: IIdentBackOfficeDataSource
) : IdentOrchestratorViewModel<PassportDataCompletionViewState>(
        rx,
        router
), IPassportDataCompletionOrchestratorViewModel,
        PassportDataCompletionHandle.FlowCallback by flowCallback {

    //==========================================================================================================================================================
    // region: Rx engine
    //==========================================================================================================================================================
    // region: Input Rx chains
    private val rxScreenState = flowCallback.rxScreenState
            .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }
    /**
     * Only present status values pass the filterSome step, and each one clears the progress flag
     * after downstream subscribers have handled it, just as screen states do.
     */
    private val rxStatusState = flowCallback.rxStatusState
            .filterSome()
            .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }
    // endregion

    // region: Output Rx chains
    private val rxProcessNonTerminalError = Observable.merge(
            rxScreenState.switchMapMaybe { extractNonTerminalError(it) },
            rxStatusState.ofType<NonTerminalError>().map(PassportDataCompletionOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
    )
    /**
     * Error statuses can come from a TerminalError status, which is mapped into the value posted
     * to processTerminalError.
     */
    private val rxProcessTerminalError = rxStatusState.ofType<TerminalError>().map(PassportDataCompletionOrchestratorViewModelRxProcessTerminalErrorClosure)
    /**
     * The routing event is fired in doOnNext before the value is mapped, so navigation for a
     * rejection starts before processRejection receives its event.
     */
    private val rxProcessRejection = rxStatusState.ofType<Rejected>()
            .doOnNext { acceptRoutingEvent(IdentProcessRejected) }
            .map(PassportDataCompletionOrchestratorViewModelRxProcessRejectionClosure2)
    /**
     * Every Cancelled status maps to the same PassportDataCompletionCancellation object, so the
     * event carries no data beyond the fact that cancellation happened.
     */
    private val rxCancellation = rxStatusState.ofType<Cancelled>().map { PassportDataCompletionCancellation }
    // endregion
    // endregion

    //==========================================================================================================================================================
    // region: Data
    //==========================================================================================================================================================
    // region: View state
    override val viewState = MutableLiveData<PassportDataCompletionViewState>()
    /**
     * Starts as true so the blocking dialog shows until the first screen or status emission clears
     * it.
     */
    override val isShowingBlockingProgressDialog = MutableLiveData(true)
    // endregion

    // region: View events
    override val processTerminalError = SingleLiveEvent<PassportDataCompletionProcessError>()
    /**
     * Fed from two sources: errors embedded in a SendPassportDataState and explicit
     * NonTerminalError statuses. One failure can therefore arrive both here and inside the
     * send-data view state.
     */
    override val processNonTerminalError = SingleLiveEvent<PassportDataCompletionProcessError>()
    /**
     * Single-shot events are used for these outcomes so that each one is delivered once rather
     * than replayed like viewState.
     */
    override val processRejection = SingleLiveEvent<PassportDataCompletionProcessRejection>()
    /**
     * Posted for each Cancelled status, independently of the routing event that cancelProcess
     * sends right away.
     */
    override val processCancellation = SingleLiveEvent<PassportDataCompletionCancellation>()
    // endregion
    // endregion

    //==========================================================================================================================================================
    // region: Flow callback impl
    //==========================================================================================================================================================
    override fun createProcess(callback: StateCallback<CreateProcess>) {
        // Explicitly forwards to flowCallback, doing the same thing the class-level delegation
        // would do for the other callback methods.
        flowCallback.createProcess(callback)
    }
    //==========================================================================================================================================================
    // endregion: Flow callback impl
    //==========================================================================================================================================================

    init {
        //======================================================================================================================================================
        // region: Hello
        //======================================================================================================================================================
        identToolbarDelegate.overrideToolbarTitle(
                StringVO.Resource(com.meldalor.R.string.section_verification_passport_data)
        )
        //======================================================================================================================================================
        // endregion: Hello
        //======================================================================================================================================================

        //======================================================================================================================================================
        // region: Stream branching
        //======================================================================================================================================================
        // region: Output Rx chains
        rxScreenState.switchMapSingle { screenState ->
            screenState.convertToViewState()
        }.subscribeOn(rx.computationScheduler)
                .subscribe { viewState.postValue(it) }
                .addTo(rx.disposables)

        // Each of the four status chains below subscribes to rxStatusState separately and posts
        // from a background scheduler, which is why postValue is used instead of setValue.
        rxProcessRejection
                .subscribeOn(rx.ioScheduler)
                .subscribe { processRejection.postValue(it) }
                .addTo(rx.disposables)

        // Terminal errors are only posted as events here. Any navigation they need is left to
        // whoever observes processTerminalError.
        rxProcessTerminalError
                .subscribeOn(rx.ioScheduler)
                .subscribe { processTerminalError.postValue(it) }
                .addTo(rx.disposables)

        // Because the nonterminal chain switch-maps screen states, a newer screen state drops a
        // pending Maybe from the previous one before it emits.
        rxProcessNonTerminalError
                .subscribeOn(rx.ioScheduler)
                .subscribe { processNonTerminalError.postValue(it) }
                .addTo(rx.disposables)

        // The subscription is stored in rx.disposables like the others, so all five chains share
        // one disposal point.
        rxCancellation
                .subscribeOn(rx.ioScheduler)
                .subscribe { processCancellation.postValue(it) }
                .addTo(rx.disposables)
        // endregion
        //======================================================================================================================================================
        // endregion: Stream branching
        //======================================================================================================================================================
    }

    //==========================================================================================================================================================
    // region: Views contract
    //==========================================================================================================================================================
    override fun startNewProcess() {
        // Set before each handle call so the dialog covers the gap until the next screen or status
        // emission clears it.
        isShowingBlockingProgressDialog.postValue(true)
        // The result arrives only through the observed streams. This call returns nothing that is
        // used here.
        handle.startNewProcess()
    }

    /**
     * Same pattern as startNewProcess, but it asks the handle to resume an existing process.
     */
    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    /**
     * Precondition: the flow callback's current state must be CreateProcessState. Otherwise the
     * cast below throws ClassCastException.
     */
    override fun createProcess() {
        isShowingBlockingProgressDialog.postValue(true)

        // The callback is read from the live state at call time, so it answers the request the
        // process is waiting on right now.
        val callback = (flowCallback
                .state as CreateProcessState)
                .callback

        // The flag is true exactly when a dev prototype value exists. For example, a null
        // devPrototypeValue sends (false, null), and a non-null value sends (true, value).
        callback.requestNext(CreateProcess(
                payload.devPrototypeValue != null,
                payload.devPrototypeValue
        ))
    }

    /**
     * Precondition: the current state must be SendPassportDataState, because the cast below throws
     * for any other state.
     */
    override fun acceptSendPassportData(sendPassportData: SendPassportData) {
        isShowingBlockingProgressDialog.postValue(true)

        // Taking the callback from the current state ties the submitted data to the step that
        // asked for it.
        val callback = (flowCallback
                .state as SendPassportDataState)
                .callback

        // Hands the user's passport data to the waiting step. The process replies with a new
        // screen or status state, which hides the dialog again.
        callback.requestNext(sendPassportData)
    }

    /**
     * Cancels the running process and routes away at once, without waiting for the Cancelled
     * status.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        // Cancellation goes through the handle's canceler. A resulting Cancelled status still
        // produces a processCancellation event later.
        handle.canceler.cancel()
        // Sent right after cancel(), so navigation does not depend on the process confirming the
        // cancellation.
        acceptRoutingEvent(CancelIdentProcess)
    }
    //==========================================================================================================================================================
    // endregion: Views contract
    //==========================================================================================================================================================

    //==========================================================================================================================================================
    // region: Private
    //==========================================================================================================================================================
    private fun PassportDataCompletionScreenState.convertToViewState(): Single<PassportDataCompletionViewState> {
        // Each state maps to one view state wrapped in a Single. Only Completed does real async
        // work, and switchMapSingle drops that work if a newer screen state arrives first.
        return when (this) {
            is Init -> InitViewState().toSingle()

            is CreateProcessState -> CreateProcessViewState().toSingle()

            is SendPassportDataState -> SendPassportDataViewState(
                    passportNum,
                    canceller,
                    error
            ).toSingle()

            is ProcessingState -> ProcessingViewState().toSingle()

            is Completed -> {
                // The session refresh is wrapped in delaySubscription(3 s), so it starts three
                // seconds after Completed is received. A newer screen state within those three
                // seconds disposes it before it runs.
                sessionUpdater.updateSession()
                        .map<PassportDataCompletionViewState> { session ->
                            val status = VerificationUtils.extractVerificationStatus(session, null)
                            // The session's verification status is turned into an ident level,
                            // whose back-office description is shown on the completion view.
                            val level = when (status) {
                                // PartialSimple keeps its hasPassportData flag. For example,
                                // PartialSimple(false) becomes IdentLevel.PartialSimple(false).
                                None -> IdentLevel.None
                                is PartialSimple -> IdentLevel.PartialSimple(status.hasPassportData)
                                MediumRemote -> IdentLevel.MediumRemote
                                BasicFull -> IdentLevel.BasicFull
                                // A null status is treated as the highest level, BasicFull,
                                // instead of failing.
                                null -> IdentLevel.BasicFull
                            }

                            // The client id is taken from the refreshed session. The error
                            // fallback below uses the profile watcher's id, which may be null.
                            PassportDataCompletionViewState.CompleteViewState(
                                    IdentComplete(
                                            identBackOfficeDataSource.getIdentLevelDescription(level),
                                            session.clientId.toString(),
                                            null
                                    )
                            )
                        }
                        .onErrorReturnItem(PassportDataCompletionViewState.CompleteViewState(IdentComplete(
                                identBackOfficeDataSource.getIdentLevelDescription(
                                        IdentLevel.PartialSimple(true)
                                ),
                                profileWatcher.clientId?.toString(),
                                null
                        )))
                        .delaySubscription(3, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Only a SendPassportDataState can carry a non-terminal error here. Every other screen state
     * yields an empty Maybe, so nothing is emitted for it.
     */
    private fun extractNonTerminalError(screenState: PassportDataCompletionScreenState): Maybe<PassportDataCompletionProcessError> {
        return when (screenState) {
            is SendPassportDataState -> extractError(screenState.error)
            else -> Maybe.empty()
        }
    }

    /**
     * Turns a nullable process error into a Maybe, so a missing error emits nothing instead of an
     * event.
     */
    private fun extractError(error: AbstractProcessState.Error?): Maybe<PassportDataCompletionProcessError> {
        return if (error == null) {
            Maybe.empty()
        } else {
            // For a non-null error, one PassportDataCompletionProcessError built by fromError is
            // emitted, and the Maybe then completes.
            PassportDataCompletionProcessError.fromError(error).toMaybe()
        }
    }
    //==========================================================================================================================================================
    // endregion: Private
    //==========================================================================================================================================================
}
