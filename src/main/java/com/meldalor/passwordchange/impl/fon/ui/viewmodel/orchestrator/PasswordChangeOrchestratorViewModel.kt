/*
 * Bridges a password-change process handle and its UI by turning the flow callback's screen and
 * status streams into a LiveData view state and one-shot events for errors, rejection and
 * cancellation. Each user action posts true to the blocking progress flag, then forwards the input
 * to the process handle or to the callback of the current screen state. The dialog is hidden when
 * the next screen emission arrives or when a status other than Processing arrives. All
 * subscriptions start in init and are disposed with the onClear scope. The accept methods cast the
 * current screen state, so each must be called only while its matching screen is current.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.toMaybe
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.passwordchange.commons.domain.data.CreateProcess
import com.meldalor.passwordchange.commons.domain.data.EnterCode
import com.meldalor.passwordchange.commons.domain.data.EnterNewPassword
import com.meldalor.passwordchange.commons.domain.data.SetAuthMethod
import com.meldalor.passwordchange.commons.domain.data.SetPassword
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessCancellation
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessError
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeScreenState
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeStatusState
import com.meldalor.process.commons.ui.viewmodel.ProcessOrchestratorViewModel
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType

internal class PasswordChangeOrchestratorViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    payload: PasswordChangePayload,
    private val handle: PasswordChangeHandle,
    private val flowCallback: PasswordChangeFlowCallback,
    private val sessionUpdater: ISessionController.Updater,
) : ProcessOrchestratorViewModel<PasswordChangeViewState>(
    scopeProvider = scopeProvider,
    schedulerProvider = schedulerProvider,
    processHandle = handle,
), IPasswordChangeOrchestratorViewModel,
    PasswordChangeHandle.FlowCallback by flowCallback {

    /**
     * Seeded once from the payload; no code here changes it afterwards.
     */
    override val isMandatoryChange = MutableLiveData(payload.isMandatoryChange)

    /**
     * doAfterNext clears the blocking progress flag only after downstream subscribers have handled
     * the new screen, so the dialog stays up until the screen is ready.
     */
    private val rxScreenState = flowCallback.rxScreenState
        .doAfterNext {
            isShowingBlockingProgressDialog.postValue(false)
        }
    /**
     * filterSome drops empty optionals. A Processing status keeps the dialog showing, and every
     * other status hides it.
     */
    private val rxStatusState = flowCallback.rxStatusState.filterSome()
        .doAfterNext { state ->
            with(isShowingBlockingProgressDialog) {
                when (state) {
                    is PasswordChangeStatusState.Processing -> Unit
                    else -> {
                        postValue(false)
                    }
                }
            }
        }

    override val viewState = MutableLiveData<PasswordChangeViewState>()

    /**
     * Carries errors raised inside this class rather than derived from the state streams; only the
     * delegate installed by acceptCreateProcess pushes into it.
     */
    private val _rxProcessNonTerminalManualError =
        PublishRelay.create<PasswordChangeProcessError>()
    /**
     * Merges manual errors, errors carried by screen states, and NonTerminalError statuses.
     * switchMapMaybe drops a pending extraction when a newer screen state arrives, and states that
     * yield Maybe.empty contribute nothing.
     */
    override val rxProcessNonTerminalError: Observable<PasswordChangeProcessError> =
        Observable.merge(
            _rxProcessNonTerminalManualError,
            rxScreenState.switchMapMaybe { state -> extractNonTerminalError(state) },
            rxStatusState.ofType<PasswordChangeStatusState.NonTerminalError>()
                .map(PasswordChangeProcessError::fromError)
        )
    private val rxProcessTerminalError =
        rxStatusState.ofType<PasswordChangeStatusState.TerminalError>()
            .map(PasswordChangeProcessError::fromError)

    private val rxProcessRejection =
        rxStatusState.ofType<PasswordChangeStatusState.Rejected>()
            .map(PasswordChangeProcessRejection::fromRejection)

    private val rxCancellation =
        rxStatusState.ofType<PasswordChangeStatusState.Cancelled>()
            .map { PasswordChangeProcessCancellation }

    /**
     * SingleLiveEvent is used so that each error, rejection or cancellation is delivered as a
     * one-off event instead of being replayed as state.
     */
    override val processTerminalError = SingleLiveEvent<PasswordChangeProcessError>()
    override val processNonTerminalError = SingleLiveEvent<PasswordChangeProcessError>()
    override val processRejection = SingleLiveEvent<PasswordChangeProcessRejection>()
    override val processCancellation = SingleLiveEvent<PasswordChangeProcessCancellation>()

    /**
     * Upstreams are subscribed on computation or io schedulers, so results reach LiveData through
     * postValue rather than setValue.
     */
    init {
        // switchMapSingle discards the conversion of an older screen state if a newer one arrives
        // first, so only the latest view state is posted.
        rxScreenState
            .switchMapSingle(::convertToViewState)
            .subscribeOn(schedulersProvider.computationScheduler)
            .subscribe(viewState::postValue)
            .addTo(scopesProvider.onClearDisposables)

        rxProcessRejection
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(processRejection::postValue)
            .addTo(scopesProvider.onClearDisposables)

        rxProcessTerminalError
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(processTerminalError::postValue)
            .addTo(scopesProvider.onClearDisposables)

        rxProcessNonTerminalError
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(processNonTerminalError::postValue)
            .addTo(scopesProvider.onClearDisposables)

        rxCancellation
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(processCancellation::postValue)
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The dialog is raised before the handle is called and is cleared by the next screen or
     * non-Processing status emission.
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
     * The delegate is installed before requestNext, so it is already in place when the flow
     * reaches the new-password step. With no error, it hides the dialog, immediately requests
     * EnterNewPassword built with its default constructor, and returns true. With an error, it
     * emits a non-terminal error through the manual relay and returns false; this branch does not
     * clear the progress flag itself. The cast that follows throws ClassCastException if the
     * current state is not CreateProcessState.
     */
    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)
        // Moves straight on to entering the new password, or reports the error as non-terminal
        flowCallback.enterNewPasswordDelegate = { callback, error ->
            if (error == null) {
                isShowingBlockingProgressDialog.postValue(false)
                callback.requestNext(EnterNewPassword())
                true
            } else {
                _rxProcessNonTerminalManualError.accept(PasswordChangeProcessError.fromError(error))
                false
            }
        }
        (flowCallback.state as PasswordChangeScreenState.CreateProcessState).callback
            .requestNext(createProcess)
    }

    /**
     * Throws ClassCastException if the current screen state is not EnterCodeState.
     */
    override fun acceptEnterCode(enterCode: EnterCode) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as PasswordChangeScreenState.EnterCodeState).callback
            .requestNext(enterCode)
    }

    /**
     * Requires SetPasswordState as the current screen; any other state fails the cast.
     */
    override fun acceptSetPassword(setPassword: SetPassword) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as PasswordChangeScreenState.SetPasswordState).callback
            .requestNext(setPassword)
    }

    override fun acceptEnterNewPassword(enterNewPassword: EnterNewPassword) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as PasswordChangeScreenState.EnterNewPasswordState).callback
            .requestNext(enterNewPassword)
    }

    /**
     * Auth method changes go through the EnterCodeState's authMethodSetter, not its callback, so
     * this is only valid on the code-entry screen.
     */
    override fun acceptSetAuthMethod(setAuthMethod: SetAuthMethod) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as PasswordChangeScreenState.EnterCodeState).authMethodSetter
            .setAuthMethod(setAuthMethod)
    }

    /**
     * Termination is requested through the handle; the Cancelled status that may follow reaches
     * the UI through processCancellation.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.terminateProcess()
    }

    /**
     * Each screen state is wrapped in an already-completed Single for switchMapSingle.
     * SetPasswordState and EnterNewPasswordState both map to the same EnterNewPasswordState view.
     * For EnterCodeState, the fields are copied over and isError is true exactly when state.error
     * is non-null.
     */
    private fun convertToViewState(state: PasswordChangeScreenState): Single<PasswordChangeViewState> {
        return when (state) {
            is PasswordChangeScreenState.Init -> PasswordChangeViewState.InitViewState().toSingle<PasswordChangeViewState>()

            is PasswordChangeScreenState.CreateProcessState ->
                PasswordChangeViewState.CreateProcessViewState()
                .toSingle<PasswordChangeViewState>()

            is PasswordChangeScreenState.EnterCodeState ->
                PasswordChangeViewState.EnterCodeViewState(
                    authCode = state.authCode,
                    authMethod = state.authMethod,
                    authMethodInfo = state.authMethodInfo,
                    possibleAuthMethods = state.possibleAuthMethods,
                    isError = state.error != null,
                    resendRequester = state.resendRequester,
                )
                .toSingle<PasswordChangeViewState>()

            is PasswordChangeScreenState.SetPasswordState -> PasswordChangeViewState.EnterNewPasswordState.toSingle<PasswordChangeViewState>()
            is PasswordChangeScreenState.EnterNewPasswordState -> PasswordChangeViewState.EnterNewPasswordState.toSingle<PasswordChangeViewState>()
            is PasswordChangeScreenState.Completed -> PasswordChangeViewState.CompleteViewState.toSingle<PasswordChangeViewState>()
        }
    }

    /**
     * Only EnterCodeState and SetPasswordState are passed to fromState; every other state returns
     * Maybe.empty and adds nothing to rxProcessNonTerminalError.
     */
    private fun extractNonTerminalError(state: PasswordChangeScreenState): Maybe<PasswordChangeProcessError> = when (state) {
        is PasswordChangeScreenState.EnterCodeState -> PasswordChangeProcessError.fromState(state).toMaybe()

        is PasswordChangeScreenState.SetPasswordState -> PasswordChangeProcessError.fromState(state).toMaybe()

        is PasswordChangeScreenState.CreateProcessState,
        is PasswordChangeScreenState.Completed,
        is PasswordChangeScreenState.Init,
        is PasswordChangeScreenState.EnterNewPasswordState,
            -> Maybe.empty()
    }

    /**
     * The sign-out completion is ignored. The subscription is tied to the onClear disposables, so
     * clearing the view model disposes it, even if sign-out has not finished.
     */
    override fun logout() {
        sessionUpdater.signOut()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
}
