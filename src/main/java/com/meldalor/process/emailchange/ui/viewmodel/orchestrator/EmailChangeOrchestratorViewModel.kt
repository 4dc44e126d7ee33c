/*
 * Turns the flow callback's screen-state and status streams into LiveData for the email change or
 * confirmation screens, and forwards user input back into the process. Screen states become view
 * states and, for the send-code step, non-terminal errors. Status states become terminal errors,
 * non-terminal errors and rejections. Each user action shows the blocking progress dialog, and a
 * later screen state or non-Processing status hides it again. The new email is kept in memory and
 * also stored as an extra on the handle, so the send-code screen can still show it when the
 * in-memory value is null.
 */
package com.meldalor.process.emailchange.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.orchestrator.ProcessOrchestratorViewModel
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessError
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessRejection
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.data.EmailChangeScreenState
import com.meldalor.process.emailchange.ui.viewmodel.data.EmailChangeStatusState
import com.meldalor.sdk.EmailConfirmationHandle
import com.meldalor.sdk.registration.model.email_confirmation.CreateProcess
import com.meldalor.sdk.registration.model.email_confirmation.SendCode
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class EmailChangeOrchestratorViewModel(
    rx : RxEnvironment,
    private val flowCallback : EmailChangeFlowCallback,
    private val handle : EmailConfirmationHandle,
    private val profileUpdater : IProfileController.Updater,
    private val profileWatcher : IProfileController.Watcher
) : ProcessOrchestratorViewModel<EmailChangeViewState>(rx), IEmailChangeOrchestratorViewModel {

    companion object {
        private const val EXTRA_EMAIL = "change_email"
    }

    /**
     * Read from the watcher's profile on every access, so it follows profile updates and is null
     * while no profile is loaded.
     */
    private val currentEmail : String?
        get() = profileWatcher.profile?.email

    /**
     * A missing profile counts as unconfirmed, which picks the "confirm email" wording for the
     * title and the result text.
     */
    private val isEmailConfirmed : Boolean
        get() = profileWatcher.profile?.isEmailConfirmed ?: false

    /**
     * Set only by acceptCreateProcess. It stays null if this instance reaches the send-code step
     * without that call, and the email then comes from the handle's extra.
     */
    private var newEmail : String? = null

    /**
     * Evaluated once at construction, so a later change in confirmation status does not change the
     * title.
     */
    override val toolbarTitle =
        MutableLiveData<StringVO>(
            if (isEmailConfirmed) {
            StringVO.Resource(R.string.title_change_email)
            } else {
            StringVO.Resource(R.string.title_confirm_email)
            }
        )

    /**
     * Hides the blocking dialog after each screen state is delivered, because a new screen state
     * ends the wait started by a user action.
     */
    private val rxScreenState : Observable<EmailChangeScreenState> =
        flowCallback.rxScreenState.doAfterNext {
            isShowingBlockingProgressDialog.postValue(false)
        }

    /**
     * Empty optionals are dropped. Processing statuses leave the dialog visible because the
     * process is still working.
     */
    private val rxStatusState : Observable<EmailChangeStatusState> =
        flowCallback.rxStatusState
            .filterSome()
            .doAfterNext {
                if (it !is EmailChangeStatusState.Processing) {
                    isShowingBlockingProgressDialog.postValue(false)
                }
            }

    /**
     * Non-terminal errors come from two sources: an error carried by a SendCodeState, and an
     * explicit NonTerminalError status. switchMapMaybe drops the pending extraction when a newer
     * screen state arrives.
     */
    override val rxProcessNonTerminalError =
        Observable.merge(
            rxScreenState.switchMapMaybe(::extractNonTerminalError),
            rxStatusState
                .ofType(EmailChangeStatusState.NonTerminalError::class.java)
                .map(EmailChangeProcessError.Companion::fromError)
        )

    private val rxProcessTerminalError =
        rxStatusState
            .ofType(EmailChangeStatusState.TerminalError::class.java)
            .map(EmailChangeProcessError.Companion::fromError)

    private val rxProcessRejection =
        rxStatusState
            .ofType(EmailChangeStatusState.Rejected::class.java)
            .map { EmailChangeProcessRejection(
                it.rejectionCode,
                it.processState.suggestedRejectionMessage ?: ""
            ) }

    override val processTerminalError =
        SingleLiveEvent<EmailChangeProcessError>()
    override val processNonTerminalError =
        SingleLiveEvent<EmailChangeProcessError>()
    override val processRejection =
        SingleLiveEvent<EmailChangeProcessRejection>()

    override val isShowingBlockingProgressDialog =
        MutableLiveData(false)

    override val viewState =
        MutableLiveData<EmailChangeViewState>()

    /**
     * Every subscription is added to the shared disposables, so they all end together. postValue
     * is used because emissions are delivered off the main thread.
     */
    init {
        rxProcessRejection.subscribeOn(rx.ioScheduler)
            .subscribe(processRejection::postValue)
            .addTo(rx.disposables)

        rxProcessTerminalError.subscribeOn(rx.ioScheduler)
            .subscribe(processTerminalError::postValue)
            .addTo(rx.disposables)

        rxProcessNonTerminalError.subscribeOn(rx.ioScheduler)
            .subscribe(processNonTerminalError::postValue)
            .addTo(rx.disposables)

        rxScreenState.switchMapSingle(::convertToViewState)
            .subscribeOn(rx.computationScheduler)
            .subscribe(viewState::postValue)
            .addTo(rx.disposables)

        // When the process completes, the profile is fetched again through the updater and the
        // result is discarded.
        rxScreenState.filter { it is EmailChangeScreenState.Completed }
            .flatMapSingle { profileUpdater.profile() }
            .subscribeOn(rx.ioScheduler)
            .subscribe()
            .addTo(rx.disposables)
    }

    /**
     * Precondition: the current flow state must be CreateProcessState, or the cast throws
     * ClassCastException.
     */
    override fun acceptCreateProcess(newEmail : String, password : String) {
        isShowingBlockingProgressDialog.postValue(true)

        // Stored before the request is sent, so it is available when the send-code view state is
        // built.
        this.newEmail = newEmail

        (flowCallback.state as EmailChangeScreenState.CreateProcessState)
            .callback
            .requestNext(CreateProcess(
                newEmail,
                null,
                null,
                password
            ))
    }

    /**
     * Precondition: the current flow state must be SendCodeState, or the cast throws.
     */
    override fun acceptCode(code : String) {
        isShowingBlockingProgressDialog.postValue(true)

        (flowCallback.state as EmailChangeScreenState.SendCodeState)
            .callback
            .requestNext(SendCode(code))
    }

    /**
     * The running process is cancelled only when the send-code view is showing. From any other
     * view, a new process is simply started.
     */
    override fun cancelProcessAndStartNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)

        (viewState.value as? EmailChangeViewState.SendCodeViewState)
            ?.canceller
            ?.cancel()

        startNewProcess()
    }

    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)

        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)

        handle.continueProcess()
    }

    /**
     * Maps one screen state to one view state. Only SendCodeState does extra work: it first stores
     * the email extra, then emits. Its email argument is evaluated when the Single is built, and
     * when newEmail is null that evaluation blocks while the extra is read.
     */
    private fun convertToViewState(screenState : EmailChangeScreenState) : Single<EmailChangeViewState> =
        when (screenState) {
            is EmailChangeScreenState.Init ->
                EmailChangeViewState.InitViewState()
                    .toSingle()

            is EmailChangeScreenState.CreateProcessState ->
                EmailChangeViewState.CreateProcessViewState(
                    currentEmail,
                    isEmailConfirmed
                ).toSingle()

            is EmailChangeScreenState.SendCodeState ->
                cacheEmailNumber()
                .toSingleDefault(
                    EmailChangeViewState.SendCodeViewState(
                        newEmail ?: handle.getExtra<String>(EXTRA_EMAIL).blockingGet(),
                        screenState.callback,
                        screenState.canceller,
                        screenState.error,
                        screenState.codeLength,
                        screenState.sendCodeRemainingAttempts,
                        screenState.resendCodeIntervalSeconds
                    )
                )

            is EmailChangeScreenState.Completed ->
                EmailChangeViewState.CompletedState(getProcessCompletedText())
                    .toSingle()
        }

    /**
     * Only SendCodeState carries an error. Every other state yields an empty Maybe, so nothing is
     * emitted.
     */
    private fun extractNonTerminalError(screenState: EmailChangeScreenState) : Maybe<EmailChangeProcessError> =
        (screenState as? EmailChangeScreenState.SendCodeState)
            ?.let(::extractError) ?: Maybe.empty()

    private fun extractError(sendCodeState: EmailChangeScreenState.SendCodeState) : Maybe<EmailChangeProcessError> =
        sendCodeState.error?.let { error ->
            // Error code 10 means the entered confirmation code was wrong
            if (error.errorCode == 10) {
                // Example: error code 10 with 2 attempts left gives WrongCodeError(10, 2). If the
                // attempt count is unknown, 0 is used.
                EmailChangeProcessError
                    .WrongCodeError(
                        error.errorCode,
                        sendCodeState.sendCodeRemainingAttempts ?: 0
                    )
                    .toMaybe<EmailChangeProcessError>()
            } else {
                // Any other error code is mapped by fromError, the same mapping used for status
                // errors.
                error.let(EmailChangeProcessError.Companion::fromError)
                    .toMaybe()
            }
        } ?: Maybe.empty()

    /**
     * A failure to store the extra is logged and turned into completion, so the send-code view
     * state is still emitted. Without a new email, the Completable completes at once.
     */
    private fun cacheEmailNumber() : Completable =
        newEmail
            ?.let { handle.addExtra(EXTRA_EMAIL, it)
                .doOnError(Timber::e)
                .onErrorComplete() }
            ?: Completable.complete()

    /**
     * A confirmed profile shows the "email changed" result; an unconfirmed or missing profile
     * shows "email confirmed".
     */
    private fun getProcessCompletedText() =
        if (isEmailConfirmed) {
            StringVO.Resource(R.string.result_email_changed)
        } else {
            StringVO.Resource(R.string.result_email_confirmed)
        }
}
