/*
 * Drives the password-recovery screens by turning the process's screen and status streams into
 * LiveData for the UI and forwarding user actions back to the current process step. The handle
 * reports each step through the FlowCallback methods at the bottom, which are passed on to
 * flowCallback, whose rxScreenState and rxStatusState are observed here. Those streams are
 * converted into view states or one-shot events and posted from background schedulers. Every user
 * action first shows the blocking progress dialog and then calls requestNext on the callback of
 * the current step, so an action must match the step that is showing.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.toMaybe
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.passwordrecovery.commons.domain.data.CreateProcessWithCaptcha
import com.meldalor.passwordrecovery.commons.domain.data.SendSmsCode
import com.meldalor.passwordrecovery.commons.domain.data.SetPassword
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessCancellation
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryScreenState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback
import com.meldalor.process.commons.ui.viewmodel.ProcessOrchestratorViewModel
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

class PasswordRecoveryOrchestratorViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val flowCallback: PasswordRecoveryFlowCallback,
    private val handle: PasswordRecoveryHandle,
    private val sessionUpdater: ISessionController.Updater,
) : ProcessOrchestratorViewModel<PasswordRecoveryViewState>(
    scopeProvider,
    schedulerProvider,
    handle
), IPasswordRecoveryOrchestratorViewModel, PasswordRecoveryHandle.FlowCallback {

    /**
     * Keys under which recovery type, phone and email are stored as handle extras, so the code and
     * password screens can still get them when the in-memory fields are null.
     */
    companion object {
        private const val EXTRA_EMAIL = "recovery_password_email"
        private const val EXTRA_PHONE = "recovery_password_phone"
        private const val EXTRA_RECOVERY_TYPE = "recovery_password_recovery_type"
    }

    /**
     * Set only by acceptCreateProcess; null until then, for example in a freshly created instance
     * that resumes a running process.
     */
    private var email: String? = null
    private var phone: String? = null
    private var recoveryType: RecoveryType? = null

    override val viewState = MutableLiveData<PasswordRecoveryViewState>()

    /**
     * doAfterNext runs once per subscriber for each emission, and this stream is subscribed twice
     * (the error merge and the view-state pipeline). The dialog is therefore hidden after a screen
     * state has been delivered.
     */
    private val rxScreenState: Observable<PasswordRecoveryScreenState> = flowCallback.rxScreenState
        .doAfterNext {
            isShowingBlockingProgressDialog.postValue(false)
        }
    /**
     * filterSome drops empty optionals, so only real statuses pass. Processing keeps the dialog
     * up, and any other status (error, rejection, cancellation, completion) hides it.
     */
    private val rxStatusState: Observable<PasswordRecoveryStatusState> = flowCallback.rxStatusState
        .filterSome()
        .doAfterNext {
            if (it != PasswordRecoveryStatusState.Processing) {
                isShowingBlockingProgressDialog.postValue(false)
            }
        }

    /**
     * Errors come from two sources: a screen state that carries an error (fromState returning null
     * maps to an empty Maybe, so nothing is emitted) and NonTerminalError statuses. switchMapMaybe
     * drops a pending Maybe when a newer screen state arrives.
     */
    override val rxProcessNonTerminalError: Observable<PasswordRecoveryProcessError> = Observable.merge(
        rxScreenState.switchMapMaybe { state ->
            PasswordRecoveryProcessError.fromState(state)?.toMaybe() ?: Maybe.empty()
        },
        rxStatusState.ofType(PasswordRecoveryStatusState.NonTerminalError::class.java)
            .map { nonTerminalError -> PasswordRecoveryProcessError.fromError(nonTerminalError) }
    )
    private val rxProcessTerminalError: Observable<PasswordRecoveryProcessError> = rxStatusState
        .ofType(PasswordRecoveryStatusState.TerminalError::class.java)
        .map { terminalError -> PasswordRecoveryProcessError.fromError(terminalError) }
    /**
     * A rejection without a suggested message is reported with an empty string, so the UI always
     * gets a non-null text.
     */
    private val rxProcessRejection: Observable<PasswordRecoveryProcessRejection> = rxStatusState
        .ofType(PasswordRecoveryStatusState.Rejected::class.java)
        .map { rejectionStatus ->
            PasswordRecoveryProcessRejection(
                rejectionStatus.rejectionCode,
                rejectionStatus.processState.suggestedRejectionMessage ?: ""
            )
        }
    /**
     * Cancellation carries no data, so each Cancelled status is mapped to the single
     * PasswordRecoveryProcessCancellation object.
     */
    private val rxCancellation: Observable<PasswordRecoveryProcessCancellation> = rxStatusState
        .ofType(PasswordRecoveryStatusState.Cancelled::class.java)
        .map { PasswordRecoveryProcessCancellation }
    private val rxProcessComplete: Observable<PasswordRecoveryStatusState.Complete> = rxStatusState
        .ofType(PasswordRecoveryStatusState.Complete::class.java)

    /**
     * One-shot events, so a recreated observer does not receive an old error, rejection,
     * cancellation or completion again.
     */
    override val processTerminalError = SingleLiveEvent<PasswordRecoveryProcessError>()
    override val processNonTerminalError = SingleLiveEvent<PasswordRecoveryProcessError>()
    override val processRejection = SingleLiveEvent<PasswordRecoveryProcessRejection>()
    override val processCancellation = SingleLiveEvent<PasswordRecoveryProcessCancellation>()
    override val processComplete = SingleLiveEvent<PasswordRecoveryStatusState.Complete>()

    /**
     * Starts as true, so the dialog covers the screen until the first screen state or
     * non-Processing status hides it.
     */
    override val isShowingBlockingProgressDialog = MutableLiveData(true)

    /**
     * Every subscription is added to the on-clear disposables and ends when the view model is
     * cleared. postValue is used because the values arrive on scheduler threads, not the main
     * thread.
     */
    init {
        rxProcessRejection
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(processRejection::postValue)
            .addTo(scopeProvider.onClearDisposables)
        rxProcessTerminalError
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(processTerminalError::postValue)
            .addTo(scopeProvider.onClearDisposables)
        rxProcessNonTerminalError
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(processNonTerminalError::postValue)
            .addTo(scopeProvider.onClearDisposables)
        rxProcessComplete
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(processComplete::postValue)
            .addTo(scopeProvider.onClearDisposables)
        rxCancellation
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(processCancellation::postValue)
            .addTo(scopesProvider.onClearDisposables)
        // switchMapSingle disposes an unfinished conversion when a newer screen state arrives, so
        // an older view state is not posted after a newer one. The conversion can block on reads
        // of the extras.
        rxScreenState
            .switchMapSingle(::convertToViewState)
            .subscribeOn(schedulerProvider.computationScheduler)
            .subscribe(viewState::postValue)
            .addTo(scopeProvider.onClearDisposables)
    }

    /**
     * The arguments are stored before requestNext so they are already in memory when the following
     * SendCodeState is converted. The cast throws ClassCastException if the current state is not
     * CreateProcessState.
     */
    override fun acceptCreateProcess(
        phone: String?, email: String?,
        captchaId: String, captchaInfo: String,
        recoveryType: RecoveryType?
    ) {
        isShowingBlockingProgressDialog.postValue(true)
        this.recoveryType = recoveryType
        this.phone = phone
        this.email = email
        (flowCallback.state as PasswordRecoveryScreenState.CreateProcessState).callback.requestNext(
            CreateProcessWithCaptcha(phone, email, captchaId, captchaInfo)
        )
    }

    /**
     * Valid only while SendCodeState is current; otherwise the cast throws.
     */
    override fun acceptCode(code: String) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as PasswordRecoveryScreenState.SendCodeState).callback.requestNext(
            SendSmsCode(code)
        )
    }

    /**
     * No state cast is done here. The dialog stays up until the resulting status is a
     * non-Processing one, such as Cancelled.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.terminateProcess()
    }

    /**
     * Valid only while SetPasswordState is current; otherwise the cast throws.
     */
    override fun setPassword(password: String) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as PasswordRecoveryScreenState.SetPasswordState).callback.requestNext(
            SetPassword(password)
        )
    }

    /**
     * The dialog is hidden again by the next screen state or non-Processing status that the
     * restarted process reports.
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
     * The flow is notified first, then the session is told that the password changed, so both
     * happen on every completed recovery.
     */
    override fun onComplete(processState: PasswordRecoveryHandle.ProcessState) {
        flowCallback.onComplete(processState)
        sessionUpdater.notifyPasswordChanged()
    }

    // Values missing in memory are read back from the process extras
    private fun convertToViewState(state: PasswordRecoveryScreenState): Single<out PasswordRecoveryViewState> = when (state) {
        is PasswordRecoveryScreenState.Init -> PasswordRecoveryViewState.InitViewState().toSingle()
        is PasswordRecoveryScreenState.CreateProcessState -> PasswordRecoveryViewState.CreateProcessViewState.toSingle()
        is PasswordRecoveryScreenState.SendCodeState -> {
            // Stores the values before emitting, so a recreated view model can read them back from
            // the extras. When no value is held in memory nothing is written; otherwise missing
            // in-memory values are written as PHONE and empty strings; a
            // failed write is only logged and never blocks the code screen.
            (if (recoveryType == null && phone == null && email == null) Completable.complete() else cacheRecoveryValues(
                recoveryType ?: RecoveryType.PHONE,
                phone ?: "", email ?: "",
            )).toSingleDefault(
                PasswordRecoveryViewState.SendCodeViewState(
                    state.callback, state.resendRequester, state.error, state.checkCodeRemainingAttempts,
                    state.resendSmsIntervalSeconds, state.resendSmsRemainingAttempts, state.codeLength,
                    recoveryType ?: RecoveryType.valueOf(handle.getExtra<String>(EXTRA_RECOVERY_TYPE).blockingGet()),
                    phone ?: handle.getExtra<String>(EXTRA_PHONE).blockingGet(),
                    email ?: handle.getExtra<String>(EXTRA_EMAIL).blockingGet()
                )
            )
        }
        is PasswordRecoveryScreenState.SetPasswordState -> {
            // Only the recovery type is needed here. When the in-memory value is null, it is read
            // from the extras and converted by valueOf, which throws for a name that is not a
            // RecoveryType constant.
            PasswordRecoveryViewState.SetPasswordViewState(
                state.callback, state.error,
                recoveryType ?: RecoveryType.valueOf(handle.getExtra<String>(EXTRA_RECOVERY_TYPE).blockingGet())
            ).toSingle()
        }
    }

    /**
     * concat writes the three extras one after another in this order. Any error is logged and
     * turned into completion, so the returned Completable never fails and the code screen is still
     * emitted.
     */
    private fun cacheRecoveryValues(recoveryType: RecoveryType, phone: String, email: String): Completable =
        Completable.concat(
            listOf(
                handle.addExtra(EXTRA_RECOVERY_TYPE, recoveryType.name),
                handle.addExtra(EXTRA_PHONE, phone),
                handle.addExtra(EXTRA_EMAIL, email)
            )
        )
            .doOnError { e -> Timber.e(e) }
            .onErrorComplete()

    /**
     * The FlowCallback methods from here down pass the handle's step notifications to flowCallback
     * unchanged. flowCallback then drives the screen and status streams observed above.
     */
    override fun createProcessWithCaptcha(callback: StateCallback<CreateProcessWithCaptcha>) =
        flowCallback.createProcessWithCaptcha(callback)

    override fun onCancelled(processState: PasswordRecoveryHandle.ProcessState) =
        flowCallback.onCancelled(processState)

    override fun onError(processState: PasswordRecoveryHandle.ProcessState) =
        flowCallback.onError(processState)

    override fun onFailure(e: Throwable) = flowCallback.onFailure(e)

    override fun onProcessing(processState: PasswordRecoveryHandle.ProcessState) =
        flowCallback.onProcessing(processState)

    override fun onRejected(processState: PasswordRecoveryHandle.ProcessState) =
        flowCallback.onRejected(processState)

    /**
     * All step parameters are passed through as they are. They come back in SendCodeState and are
     * copied into SendCodeViewState by convertToViewState.
     */
    override fun sendSmsCode(
        callback: StateCallback<SendSmsCode>,
        resendRequester: PasswordRecoveryHandle.ICodeResendRequester,
        error: AbstractProcessState.Error?,
        checkCodeRemainingAttempts: Int,
        resendSmsIntervalSeconds: Int,
        resendSmsRemainingAttempts: Int,
        codeLength: Int?
    ) = flowCallback.sendSmsCode(
        callback, resendRequester, error, checkCodeRemainingAttempts,
        resendSmsIntervalSeconds, resendSmsRemainingAttempts, codeLength
    )

    /**
     * Shares its name with the user-action setPassword(String), but this overload is the handle's
     * notification that the password step has been reached.
     */
    override fun setPassword(callback: StateCallback<SetPassword>, error: AbstractProcessState.Error?) =
        flowCallback.setPassword(callback, error)
}
