/*
 * Bridges a password-change SDK handle to the UI, turning flow updates into LiveData values and
 * events the screens observe. The SDK calls the FlowCallback methods here, which pass straight to
 * flowCallback, and flowCallback's screen and status streams are subscribed in init and posted
 * into viewState and the event holders. User actions set the blocking progress flag to true and
 * then call either the handle or a callback taken from the current screen state. Each emitted
 * screen state, and each present status state, sets the flag back to false, so the dialog stays up
 * until the SDK replies.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.orchestrator.ProcessOrchestratorViewModel
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeCancellation
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessError
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeScreenState
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState
import com.meldalor.sdk.PasswordChangeHandle
import com.meldalor.sdk.PasswordChangeHandle.IAuthMethodSetter
import com.meldalor.sdk.PasswordChangeHandle.ICanceller
import com.meldalor.sdk.PasswordChangeHandle.ICodeResendRequester
import com.meldalor.sdk.PasswordChangeHandle.ProcessState
import com.meldalor.sdk.password_change.AuthMethod
import com.meldalor.sdk.password_change.model.CreateProcess
import com.meldalor.sdk.password_change.model.EnterCode
import com.meldalor.sdk.password_change.model.SetAuthMethod
import com.meldalor.sdk.password_change.model.SetPassword
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType

/**
 * Serves both as the UI view model and as the SDK's FlowCallback, so one object receives SDK
 * states and exposes them to the screens.
 */
class PasswordChangeOrchestratorViewModel(
        rx: RxEnvironment,
        private val payload: PasswordChangePayload,
        private val handle: PasswordChangeHandle,
        private val flowCallback: PasswordChangeFlowCallback,
        private val sessionUpdater: ISessionController.Updater,
) : ProcessOrchestratorViewModel<PasswordChangeViewState>(rx),
        IPasswordChangeOrchestratorViewModel,
        PasswordChangeHandle.FlowCallback
{

    /**
     * Indicates if the change was mandatory
     */
    override val isMandatoryChange = MutableLiveData(payload.isMandatoryChange)

    // doAfterNext runs once per subscriber, and rxScreenState has two: the view-state conversion
    // in init and rxProcessNonTerminalError. So false can be posted twice for a single screen
    // state.
    private val rxScreenState: Observable<PasswordChangeScreenState> = flowCallback.rxScreenState.doAfterNext {
        isShowingBlockingProgressDialog.postValue(false)
    }

    // filterSome drops empty optionals, so only present status states reach the ofType filters
    // below and clear the progress flag.
    private val rxStatusState: Observable<PasswordChangeStatusState> = flowCallback.rxStatusState.filterSome().doAfterNext {
        isShowingBlockingProgressDialog.postValue(false)
    }

    override val viewState = MutableLiveData<PasswordChangeViewState>()
    // Non-terminal errors come from two places: EnterCodeState screen states, checked by
    // extractNonTerminalError, and NonTerminalError status states. switchMapMaybe lets a newer
    // screen state discard an extraction still pending for an older one.
    override val rxProcessNonTerminalError: Observable<PasswordChangeProcessError> = Observable.merge(
            rxScreenState.switchMapMaybe(::extractNonTerminalError),
            rxStatusState.ofType<PasswordChangeStatusState.NonTerminalError>().map(PasswordChangeOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
    )
    private val rxProcessTerminalError: Observable<PasswordChangeProcessError> = rxStatusState.ofType<PasswordChangeStatusState.TerminalError>().map(
            PasswordChangeOrchestratorViewModelRxProcessTerminalErrorClosure
    )
    // Only Rejected status states pass here; init posts them to processRejection.
    private val rxProcessRejection: Observable<PasswordChangeProcessRejection> = rxStatusState.ofType<PasswordChangeStatusState.Rejected>().map(PasswordChangeOrchestratorViewModelRxProcessRejectionClosure)
    // Every Cancelled status maps to the same PasswordChangeCancellation object, so observers
    // learn that a cancel happened but get no details of it.
    private val rxCancellation: Observable<PasswordChangeCancellation> = rxStatusState.ofType<PasswordChangeStatusState.Cancelled>().map {
        PasswordChangeCancellation
    }

    // Starts as true, so the dialog shows from construction until the first screen or status state
    // arrives.
    override val isShowingBlockingProgressDialog = MutableLiveData(true)
    override val processTerminalError = SingleLiveEvent<PasswordChangeProcessError>()
    override val processNonTerminalError = SingleLiveEvent<PasswordChangeProcessError>()
    override val processRejection = SingleLiveEvent<PasswordChangeProcessRejection>()
    override val processCancellation = SingleLiveEvent<PasswordChangeCancellation>()

    // All subscriptions start at construction and are added to rx.disposables. They post with
    // postValue because they run on computation or io threads, not the main thread.
    init {
        // Convert screen states to view state
        rxScreenState
                .switchMapSingle(::convertToViewState)
                .subscribeOn(rx.computationScheduler)
                .subscribe { viewState.postValue(it) }
                .addTo(rx.disposables)

        // Delegate rejection errors to end user
        rxProcessRejection
                .subscribeOn(rx.ioScheduler)
                .subscribe { processRejection.postValue(it) }
                .addTo(rx.disposables)

        // Delegate terminal errors to end user
        rxProcessTerminalError
                .subscribeOn(rx.ioScheduler)
                .subscribe { processTerminalError.postValue(it) }
                .addTo(rx.disposables)

        // Delegate non-terminal errors to end user
        rxProcessNonTerminalError
                .subscribeOn(rx.ioScheduler)
                .subscribe { processNonTerminalError.postValue(it) }
                .addTo(rx.disposables)

        // Delegate cancellations to end user
        rxCancellation
                .subscribeOn(rx.ioScheduler)
                .subscribe { processCancellation.postValue(it) }
                .addTo(rx.disposables)
    }

    // Only shows progress and asks the handle to start. The result comes back later through the
    // FlowCallback methods below.
    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    // Installs setPasswordDelegate before sending createProcess, so a later SDK request for a
    // password can be answered at once with newPassword. The delegate calls requestNext and
    // returns true only when error is null and newPassword is non-null; for example, a null
    // newPassword returns false without calling requestNext. The cast below throws if the current
    // screen state is not CreateProcessState.
    override fun acceptCreateProcess(createProcess: CreateProcess, newPassword: String?) {
        isShowingBlockingProgressDialog.postValue(true)
        flowCallback.setPasswordDelegate = { callback, _, error ->
            if (error == null && newPassword != null) {
                callback.requestNext(SetPassword(newPassword))
                true
            }
            else false
        }
        (flowCallback.getState() as PasswordChangeScreenState.CreateProcessState).callback.requestNext(createProcess)
    }

    // Requires the current screen state to be EnterCodeState; any other state makes the cast throw
    // ClassCastException.
    override fun acceptEnterCode(enterCode: EnterCode) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.getState() as PasswordChangeScreenState.EnterCodeState).callback.requestNext(enterCode)
    }

    // Requires the current screen state to be SetPasswordState, otherwise the cast throws.
    override fun acceptSetPassword(setPassword: SetPassword) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.getState() as PasswordChangeScreenState.SetPasswordState).callback.requestNext(setPassword)
    }

    // Switching the auth method goes through the EnterCodeState's authMethodSetter, not its
    // StateCallback, so it only works while the enter-code screen is current.
    override fun acceptSetAuthMethod(setAuthMethod: SetAuthMethod) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.getState() as PasswordChangeScreenState.EnterCodeState).authMethodSetter.setAuthMethod(setAuthMethod)
    }

    // Cancels through the handle's canceler. The outcome returns as a Cancelled status state and
    // ends up in processCancellation.
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.canceler.cancel()
    }

    // Maps each screen state to exactly one view state wrapped in a Single. For EnterCodeState, a
    // non-null error becomes true in the view state, and the resend requester is passed on so the
    // view can ask for a new code. switchMapSingle drops a pending conversion when a newer state
    // arrives.
    private fun convertToViewState(screenState: PasswordChangeScreenState): Single<PasswordChangeViewState> = when (screenState) {
        is PasswordChangeScreenState.Init -> PasswordChangeViewState.InitViewState().toSingle()
        is PasswordChangeScreenState.CreateProcessState -> {
            PasswordChangeViewState.CreateProcessViewState().toSingle()
        }
        is PasswordChangeScreenState.EnterCodeState -> {
            PasswordChangeViewState.EnterCodeViewState(
                    screenState.authCode,
                    screenState.authMethod,
                    screenState.authMethodInfo,
                    screenState.possibleAuthMethods,
                    screenState.error != null,
                    screenState.resendRequester
            ).toSingle()
        }
        is PasswordChangeScreenState.SetPasswordState -> {
            PasswordChangeViewState.SetPasswordViewState.toSingle()
        }
        is PasswordChangeScreenState.ProcessingState -> {
            PasswordChangeViewState.ProcessingViewState.toSingle()
        }
        is PasswordChangeScreenState.Completed -> {
            PasswordChangeViewState.CompleteViewState.toSingle()
        }
    }

    // Only EnterCodeState can yield a non-terminal error, namely whatever fromState returns after
    // toMaybe. Every other screen state yields an empty Maybe, so nothing is emitted for it.
    private fun extractNonTerminalError(screenState: PasswordChangeScreenState): Maybe<PasswordChangeProcessError> = when (screenState) {
        is PasswordChangeScreenState.EnterCodeState -> PasswordChangeProcessError.fromState(screenState).toMaybe()
        else -> Maybe.empty()
    }

    // Runs sign-out on the io scheduler and ignores its result. The subscription is added to
    // rx.disposables.
    override fun logout() {
        sessionUpdater.signOut()
                .subscribeOn(rx.ioScheduler)
                .subscribe()
                .addTo(rx.disposables)
    }

    // The SDK callbacks from here on forward unchanged to flowCallback, and the accept methods
    // later read the current screen state back from it through getState().
    override fun createProcess(callback: StateCallback<CreateProcess>) = flowCallback.createProcess(callback)

    // Passes all nine arguments through in the same order, including the resend requester and auth
    // method setter that the view state and acceptSetAuthMethod use.
    override fun enterCode(
            callback: StateCallback<EnterCode>,
            codeResendRequester: ICodeResendRequester,
            canceler: ICanceller,
            error: AbstractProcessState.Error?,
            authCode: ProcessState.AuthCode?,
            authMethod: AuthMethod?,
            authMethodInfo: String?,
            possibleAuthMethods: List<AuthMethod>,
            authMethodSetter: IAuthMethodSetter,
    ) = flowCallback.enterCode(
            callback,
            codeResendRequester,
            canceler,
            error,
            authCode,
            authMethod,
            authMethodInfo,
            possibleAuthMethods,
            authMethodSetter,
    )

    override fun onCancelled(processState: ProcessState) = flowCallback.onCancelled(processState)

    override fun onComplete(processState: ProcessState) = flowCallback.onComplete(processState)

    // The state may be null here and is forwarded as is.
    override fun onError(processState: ProcessState?) = flowCallback.onError(processState)

    override fun onFailure(throwable: Throwable) = flowCallback.onFailure(throwable)

    override fun onProcessing(processState: ProcessState) = flowCallback.onProcessing(processState)

    override fun onRejected(processState: ProcessState) = flowCallback.onRejected(processState)

    // flowCallback handles this request, and it also holds the setPasswordDelegate that
    // acceptCreateProcess installed.
    override fun setPassword(callback: StateCallback<SetPassword>, canceller: ICanceller, error: AbstractProcessState.Error?) = flowCallback.setPassword(callback, canceller, error)
}
