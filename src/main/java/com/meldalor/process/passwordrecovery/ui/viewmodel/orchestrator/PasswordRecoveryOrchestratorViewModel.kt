/*
 * The ViewModel sits between a password recovery process handle and its screens. The handle calls
 * the FlowCallback methods here, which are forwarded to flowCallback, and the init block turns
 * flowCallback's screen and status streams into view states and one-shot error, rejection and
 * completion events. User input goes back by casting flowCallback.state to the expected screen
 * state and calling requestNext on its callback. A shared progress flag is set to true before each
 * request and cleared when the next screen or a non-Processing status arrives.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.orchestrator.ProcessOrchestratorViewModel
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryScreenState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.PasswordRecoveryHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.sdk.registration.model.password_recovery.CreateProcessWithCaptcha
import com.meldalor.sdk.registration.model.password_recovery.SendSmsCode
import com.meldalor.sdk.registration.model.password_recovery.SetPassword
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

/**
 * Implements the handle's FlowCallback itself, so process callbacks pass through this class before
 * reaching flowCallback; onComplete is the only one with an extra step.
 */
class PasswordRecoveryOrchestratorViewModel(
    rx: RxEnvironment,
    private val flowCallback: PasswordRecoveryFlowCallback,
    private val handle: PasswordRecoveryHandle,
    private val sessionUpdater: ISessionController.Updater,
) : ProcessOrchestratorViewModel<PasswordRecoveryViewState>(rx),
    IPasswordRecoveryOrchestratorViewModel,
    PasswordRecoveryHandle.FlowCallback {

    /**
     * Keys under which cacheRecoveryValues stores the recovery inputs on the handle, and from
     * which convertToViewState reads them back when the in-memory fields are null.
     */
    companion object {
        private const val EXTRA_RECOVERY_TYPE = "recovery_password_recovery_type"
        private const val EXTRA_PHONE = "recovery_password_phone"
        private const val EXTRA_EMAIL = "recovery_password_email"
    }

    // Role of this ViewModel:
    // 1. Receives screen state & status information from the flowCallback instance.
    // 2. Builds view state models from the screen states, hiding the process details from the screens.
    // 3. Passes user input to the process via screen value acceptors - `acceptCreateProcess`, `acceptCode`, `setPassword`.

    override val viewState = MutableLiveData<PasswordRecoveryViewState>()
    /**
     * Both pipelines in init subscribe to this stream, so its doAfterNext side effect runs once
     * per subscription for each screen.
     */
    private val rxScreenState: Observable<PasswordRecoveryScreenState>
    private val rxStatusState: Observable<PasswordRecoveryStatusState>

    /**
     * These events are filled only by the subscriptions in init, through postValue, so observers
     * get them on the main thread.
     */
    override val rxProcessNonTerminalError: Observable<PasswordRecoveryProcessError>
    override val processTerminalError: SingleLiveEvent<PasswordRecoveryProcessError>
    override val processNonTerminalError: SingleLiveEvent<PasswordRecoveryProcessError>
    override val processRejection: SingleLiveEvent<PasswordRecoveryProcessRejection>
    override val processComplete: SingleLiveEvent<PasswordRecoveryStatusState.Complete>

    /**
     * Private sources for the public events; terminal errors, rejections and completion come only
     * from the status stream.
     */
    private val rxProcessTerminalError: Observable<PasswordRecoveryProcessError>
    private val rxProcessRejection: Observable<PasswordRecoveryProcessRejection>
    private val rxProcessComplete: Observable<PasswordRecoveryStatusState.Complete>


    private val showingBlockingProgressDialog: MutableLiveData<Boolean>

    /**
     * Set only in acceptCreateProcess, so they stay null when the process is resumed through
     * continueProcess; convertToViewState then falls back to the handle extras.
     */
    private var email: String? = null
    private var phone: String? = null
    private var recoveryType: RecoveryType? = null

    init {
        // The flag is cleared after the screen has been passed downstream, so a new screen ends
        // any blocking dialog started by a request.
        rxScreenState =
            flowCallback.rxScreenState.doAfterNext {
                isShowingBlockingProgressDialog.postValue(false)
            }
        // filterSome drops empty optionals. Processing keeps the dialog, because the request is
        // still running; every other status, errors included, clears it.
        rxStatusState = flowCallback.rxStatusState.filterSome().doAfterNext {
            if (it != PasswordRecoveryStatusState.Processing) {
                isShowingBlockingProgressDialog.postValue(false)
            }
        }
        // Non-terminal errors come from two places: an error inside a screen state (fromState
        // yields null when there is none, which becomes Maybe.empty) and NonTerminalError
        // statuses. switchMapMaybe drops a pending lookup when a newer screen arrives.
        rxProcessNonTerminalError = Observable.merge(
            rxScreenState.switchMapMaybe { screen ->
                PasswordRecoveryProcessError.fromState(screen)?.toMaybe() ?: Maybe.empty()
            },
            rxStatusState.ofType(PasswordRecoveryStatusState.NonTerminalError::class.java)
                .map(PasswordRecoveryOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
        )
        rxProcessTerminalError = rxStatusState.ofType(PasswordRecoveryStatusState.TerminalError::class.java)
            .map(PasswordRecoveryOrchestratorViewModelRxProcessTerminalErrorClosure)
        rxProcessRejection = rxStatusState.ofType(PasswordRecoveryStatusState.Rejected::class.java)
            .map(PasswordRecoveryOrchestratorViewModelRxProcessRejectionClosure)
        // Complete statuses are passed on unchanged, with no mapping step.
        rxProcessComplete = rxStatusState.ofType(PasswordRecoveryStatusState.Complete::class.java)
        processTerminalError = SingleLiveEvent()
        processNonTerminalError = SingleLiveEvent()
        processRejection = SingleLiveEvent()
        processComplete = SingleLiveEvent()
        // The dialog starts shown until the first screen or non-Processing status arrives. It is
        // assigned before the subscriptions below, because the doAfterNext callbacks that read it
        // may run as soon as the upstream emits.
        showingBlockingProgressDialog = MutableLiveData(true)

        // subscribeOn moves subscription off the caller's thread, and postValue is used because
        // emissions can arrive on a background thread.
        rxProcessRejection.subscribeOn(rx.ioScheduler)
            .subscribe { processRejection.postValue(it) }
            .addTo(rx.disposables)
        rxProcessTerminalError.subscribeOn(rx.ioScheduler)
            .subscribe { processTerminalError.postValue(it) }
            .addTo(rx.disposables)
        rxProcessNonTerminalError.subscribeOn(rx.ioScheduler)
            .subscribe { processNonTerminalError.postValue(it) }
            .addTo(rx.disposables)
        rxProcessComplete.subscribeOn(rx.ioScheduler)
            .subscribe { processComplete.postValue(it) }
            .addTo(rx.disposables)

        // switchMapSingle drops an unfinished conversion when a newer screen arrives. The
        // SendCodeState conversion can block on handle extras, which is why it runs on the
        // computation scheduler.
        rxScreenState
            .switchMapSingle { screen ->
                convertToViewState(screen)
            }
            .subscribeOn(rx.computationScheduler)
            .subscribe {
                viewState.postValue(it)
            }
            .addTo(rx.disposables)
    }

    /**
     * Stores the inputs before requestNext, so the SendCodeState that follows can be converted
     * using them. The cast throws ClassCastException unless the current state is
     * CreateProcessState.
     */
    override fun acceptCreateProcess(
        phone: String?,
        email: String?,
        captchaId: String,
        captchaInfo: String,
        recoveryType: RecoveryType?,
    ) {
        isShowingBlockingProgressDialog.postValue(true) // could be reset via error state other than processing
        this.recoveryType = recoveryType
        this.phone = phone
        this.email = email
        val state = flowCallback.state as PasswordRecoveryScreenState.CreateProcessState
        state.callback.requestNext(
            CreateProcessWithCaptcha(
                phone,
                email,
                captchaId,
                captchaInfo
            )
        )
    }

    /**
     * Precondition: flowCallback.state must be SendCodeState, or the cast throws.
     */
    override fun acceptCode(code: String) {
        isShowingBlockingProgressDialog.postValue(true) // could be reset via error state other than processing
        val state = flowCallback.state as PasswordRecoveryScreenState.SendCodeState
        state.callback.requestNext(SendSmsCode(code))
    }

    /**
     * The canceller is used only when the current view state is the code screen; in every case a
     * new process is then started.
     */
    override fun cancelProcessAndStartNewProcess() {
        isShowingBlockingProgressDialog.postValue(true) // could be reset via error state other than processing
        (viewState.value as? PasswordRecoveryViewState.SendCodeViewState)?.canceller?.cancel()
        startNewProcess()
    }

    /**
     * Precondition: flowCallback.state must be SetPasswordState, or the cast throws.
     */
    override fun setPassword(password: String) {
        isShowingBlockingProgressDialog.postValue(true) // could be reset via error state other than processing
        val state = flowCallback.state as PasswordRecoveryScreenState.SetPasswordState
        state.callback.requestNext(
            SetPassword(password)
        )
    }

    /**
     * Returns the same instance that init created, so a posted true is later reset to false by the
     * stream callbacks.
     */
    override val isShowingBlockingProgressDialog: MutableLiveData<Boolean> get() = showingBlockingProgressDialog

    /**
     * The handle's result comes back later through the FlowCallback methods below, not as a return
     * value.
     */
    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true) // could be reset via error state other than processing
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true) // could be reset via error state other than processing
        handle.continueProcess()
    }

    /**
     * Forwarded first, then the session controller is told the password changed.
     */
    override fun onComplete(processState: PasswordRecoveryHandle.ProcessState) {
        flowCallback.onComplete(processState)
        sessionUpdater.notifyPasswordChanged()
    }

    private fun convertToViewState(state: PasswordRecoveryScreenState): Single<PasswordRecoveryViewState> {
        // The SendCodeState branch is the only one with side effects. When recoveryType is set,
        // the inputs are cached first, with null phone or email stored as empty strings. Example:
        // type set, phone "123", email null stores "123" and "". When recoveryType is null,
        // nothing is cached and the three values are read from the extras with blockingGet;
        // RecoveryType.valueOf throws if the stored name matches no constant.
        return when (state) {
            is PasswordRecoveryScreenState.Init -> PasswordRecoveryViewState.InitViewState().toSingle()
            is PasswordRecoveryScreenState.CreateProcessState -> PasswordRecoveryViewState.CreateProcessViewState(
                state.captchaFetcher
            ).toSingle()
            is PasswordRecoveryScreenState.SendCodeState -> (recoveryType?.let { type ->
                cacheRecoveryValues(
                    type,
                    phone ?: "",
                    email ?: ""
                )
            } ?: Completable.complete()).toSingleDefault(
                PasswordRecoveryViewState.SendCodeViewState(
                    state.callback,
                    state.resendRequester,
                    state.canceller,
                    state.error,
                    state.checkCodeRemainingAttempts,
                    state.resendSmsIntervalSeconds,
                    state.resendSmsRemainingAttempts,
                    state.codeLength,
                    recoveryType
                        ?: RecoveryType.valueOf(handle.getExtra<String>(EXTRA_RECOVERY_TYPE).blockingGet()),
                    phone ?: handle.getExtra<String>(EXTRA_PHONE).blockingGet(),
                    email ?: handle.getExtra<String>(EXTRA_EMAIL).blockingGet()
                )
            )
            is PasswordRecoveryScreenState.SetPasswordState -> PasswordRecoveryViewState.SetPasswordViewState(
                state.callback,
                state.canceler,
                state.error
            ).toSingle()
        }
    }

    /**
     * concat writes the three extras one after another. An error is logged and turned into
     * completion, so the code screen is still emitted even if caching fails.
     */
    private fun cacheRecoveryValues(
        recoveryType: RecoveryType,
        phone: String,
        email: String
    ) = Completable.concat(
        listOf(
            handle.addExtra(EXTRA_RECOVERY_TYPE, recoveryType.name),
            handle.addExtra(EXTRA_PHONE, phone),
            handle.addExtra(EXTRA_EMAIL, email)
        )
    )
        .doOnError { Timber.e(it) }
        .onErrorComplete()

    /**
     * Forwarded unchanged to flowCallback, which supplies the screen state later read by
     * acceptCreateProcess.
     */
    override fun createProcessWithCaptcha(
        callback: StateCallback<CreateProcessWithCaptcha>,
        captchaFetcher: AbstractProcessHandle.CaptchaFetcher
    ) {
        flowCallback.createProcessWithCaptcha(callback, captchaFetcher)
    }

    override fun onCancelled(processState: PasswordRecoveryHandle.ProcessState) {
        flowCallback.onCancelled(processState)
    }

    /**
     * A null processState throws NullPointerException here before anything is forwarded.
     */
    override fun onError(processState: PasswordRecoveryHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        flowCallback.onError(processState)
    }

    /**
     * Forwarded unchanged; how the throwable is shown to the user is decided by flowCallback.
     */
    override fun onFailure(error: Throwable) {
        flowCallback.onFailure(error)
    }

    override fun onProcessing(processState: PasswordRecoveryHandle.ProcessState) {
        flowCallback.onProcessing(processState)
    }

    override fun onRejected(processState: PasswordRecoveryHandle.ProcessState) {
        flowCallback.onRejected(processState)
    }

    /**
     * All arguments are passed through unchanged. convertToViewState later copies the matching
     * screen-state fields into SendCodeViewState.
     */
    override fun sendSmsCode(
        callback: StateCallback<SendSmsCode>,
        resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
        canceller: PasswordRecoveryHandle.ICanceller,
        error: AbstractProcessState.Error?,
        checkCodeRemainingAttempts: Int,
        resendSmsIntervalSeconds: Int,
        resendSmsRemainingAttempts: Int,
        codeLength: Int?
    ) {
        flowCallback.sendSmsCode(
            callback,
            resendRequester,
            canceller,
            error,
            checkCodeRemainingAttempts,
            resendSmsIntervalSeconds,
            resendSmsRemainingAttempts,
            codeLength
        )
    }

    /**
     * Has the same name as the user-facing setPassword(String) but is the handle callback. It only
     * forwards to flowCallback, whose SetPasswordState the other overload later casts and calls.
     */
    override fun setPassword(
        callback: StateCallback<SetPassword>,
        canceler: PasswordRecoveryHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        flowCallback.setPassword(callback, canceler, error)
    }
}
