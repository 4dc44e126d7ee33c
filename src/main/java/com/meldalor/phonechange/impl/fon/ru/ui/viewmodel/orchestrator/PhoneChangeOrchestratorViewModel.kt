/*
 * Drives the phone number add, confirm or change flow on screen by turning the screen and status
 * states from flowCallback into view states and one-shot events, and by passing user input back to
 * the process. Screen states go through convertToViewState into viewState. Status states are split
 * by type into terminal errors, non-terminal errors, rejections and cancellations. The accept
 * methods cast the current screen state from flowCallback and call its callback, so each one must
 * only be called while the flow is in the matching state. Every user action posts true to the
 * blocking progress flag, and the next screen state or any status other than Processing clears it.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.toMaybe
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.phonechange.api.ui.data.PhoneFlowType
import com.meldalor.phonechange.commons.fon.domain.data.CreateProcess
import com.meldalor.phonechange.commons.fon.domain.data.SendCpsSmsCode
import com.meldalor.phonechange.commons.fon.domain.data.SendSmsCode
import com.meldalor.phonechange.commons.fon.domain.handle.TsupisPhoneNumberChangeHandle
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessCancellation
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessError
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessRejection
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState.CompletedState
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState.CreateProcessViewState
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState.InitViewState
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState.SendSmsCodeViewState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeStatusState
import com.meldalor.phonechange.impl.fon.ru.R
import com.meldalor.process.commons.domain.handle.StateCallback
import com.meldalor.process.commons.ui.viewmodel.ProcessOrchestratorViewModel
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class PhoneChangeOrchestratorViewModel(
        scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        private val flowCallback: PhoneChangeFlowCallback,
        private val handle: TsupisPhoneNumberChangeHandle,
        private val profileUpdater: IProfileController.Updater,
        private val profileWatcher: IProfileController.Watcher,
) : ProcessOrchestratorViewModel<PhoneChangeViewState>(scopeProvider, schedulerProvider, handle),
    IPhoneChangeOrchestratorViewModel
{
    // Each screen state hides the blocking progress dialog after downstream handlers have run,
    // because a new screen answers the last request. The hook runs once per subscriber, and this
    // stream is subscribed in several places below.
    private val rxScreenState = flowCallback.rxScreenState
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    // filterSome drops empty optionals, so only real statuses reach the typed streams below. A
    // Processing status keeps the dialog up, and any other status ends the wait.
    private val rxStatusState = flowCallback.rxStatusState
        .filterSome()
        .doAfterNext { state ->
            if (state !is TsupisPhoneChangeStatusState.Processing) {
                isShowingBlockingProgressDialog.postValue(false)
            }
        }

    // flowType is read once here, at construction, so the title shows the profile as it was then
    // and does not follow later profile changes.
    override val toolbarTitle: MutableLiveData<IStringVO> = MutableLiveData(when (flowType) {
        PhoneFlowType.ADD -> IStringVO.Resource(R.string.title_add_phone)
        PhoneFlowType.CONFIRM -> IStringVO.Resource(R.string.title_confirm_phone)
        PhoneFlowType.CHANGE -> IStringVO.Resource(R.string.title_change_phone)
    })

    // Merges two sources. The first is screen states for which fromState returns an error; a null
    // result becomes an empty Maybe, so switchMapMaybe emits nothing for it. The second is
    // NonTerminalError statuses.
    override val rxProcessNonTerminalError: Observable<PhoneChangeProcessError> = Observable
        .merge(rxScreenState
            .switchMapMaybe { state -> PhoneChangeProcessError.fromState(state)?.toMaybe() ?: Maybe.empty() },
            rxStatusState.ofType(TsupisPhoneChangeStatusState.NonTerminalError::class.java)
                .map { PhoneChangeProcessError.fromError(it) })

    private val rxProcessTerminalError: Observable<PhoneChangeProcessError> = rxStatusState
        .ofType(TsupisPhoneChangeStatusState.TerminalError::class.java)
        .map { PhoneChangeProcessError.fromError(it) }

    // A missing suggested message becomes an empty string, so the rejection event always carries
    // text.
    private val rxProcessRejection: Observable<PhoneChangeProcessRejection> = rxStatusState
        .ofType(TsupisPhoneChangeStatusState.Rejected::class.java)
        .map { rejectionStatus ->
            PhoneChangeProcessRejection(
                rejectionStatus.rejectionCode,
                rejectionStatus.processState.suggestedRejectionMessage.orEmpty(),
            )
        }

    // A Cancelled status carries no data to pass on, so each one maps to the single
    // PhoneChangeProcessCancellation object.
    private val rxCancellation: Observable<PhoneChangeProcessCancellation> = rxStatusState
        .ofType(TsupisPhoneChangeStatusState.Cancelled::class.java)
        .map { PhoneChangeProcessCancellation }

    // The init block below fills these events from the Rx streams above. It uses postValue so that
    // emissions from background schedulers are accepted.
    override val processNonTerminalError: SingleLiveEvent<PhoneChangeProcessError> = SingleLiveEvent()
    override val processTerminalError: SingleLiveEvent<PhoneChangeProcessError> = SingleLiveEvent()
    override val processRejection: SingleLiveEvent<PhoneChangeProcessRejection> = SingleLiveEvent()
    override val processCancellation: SingleLiveEvent<PhoneChangeProcessCancellation> = SingleLiveEvent()

    init {

        // These subscriptions are added to onClearDisposables, so they are disposed when the view
        // model is cleared.
        rxProcessRejection.subscribeOn(schedulersProvider.ioScheduler)
            .subscribe { processRejection.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        rxProcessTerminalError.subscribeOn(schedulersProvider.ioScheduler)
            .subscribe { processTerminalError.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        rxProcessNonTerminalError.subscribeOn(schedulersProvider.ioScheduler)
            .subscribe { processNonTerminalError.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Unlike the three above, this stream is delivered into processCancellation through
        // subscribeTo, and no disposable is added here.
        rxCancellation.subscribeOn(schedulersProvider.ioScheduler)
            .subscribeTo(processCancellation)
    }

    override val viewState: MutableLiveData<PhoneChangeViewState> = MutableLiveData()

    init {
        // switchMapSingle drops a conversion that is still pending when a newer screen state
        // arrives. This keeps a slow earlier state from being posted after a later one.
        rxScreenState
            .switchMapSingle { state -> convertToViewState(state) }
            .subscribeOn(schedulersProvider.computationScheduler)
            .subscribe { state -> viewState.postValue(state) }
            .addTo(scopesProvider.onClearDisposables)

        // Each Completed screen state triggers profileUpdater.profile(). The emitted value is
        // discarded, and only the call itself matters.
        rxScreenState
            .filter { it is TsupisPhoneChangeScreenState.Completed }
            .flatMapSingle { profileUpdater.profile() }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Set by acceptCreateProcess and held only in memory. While it is null, cachePhoneNumber
    // stores nothing and the CPS state falls back to the stored extra.
    private var newNumber: String? = null

    private val currentPhoneNumber: String?
        get() = profileWatcher.profile?.phoneNumberInfo?.phoneNumber

    // A missing profile or missing phone info counts as unconfirmed.
    override val isPhoneNumberConfirmed: Boolean
        get() = profileWatcher.profile?.phoneNumberInfo?.isConfirmed ?: false

    private val flowType: PhoneFlowType
        get() {
            val phoneNumber = currentPhoneNumber

            // Checks run in order. No number or an empty one gives ADD, a number with isConfirmed
            // false gives CONFIRM, and a confirmed number gives CHANGE.
            return when {
                phoneNumber.isNullOrEmpty() -> PhoneFlowType.ADD
                !isPhoneNumberConfirmed -> PhoneFlowType.CONFIRM
                else -> PhoneFlowType.CHANGE
            }
        }

    override fun acceptCreateProcess(newNumber: String) {
        isShowingBlockingProgressDialog.postValue(true)

        // Stored before the next step is requested, so the SMS code states that follow can cache
        // the number and show it.
        this.newNumber = newNumber

        // Precondition: flowCallback.state must be a CreateProcessState whose callback takes
        // CreateProcess. Otherwise the cast throws ClassCastException after the dialog has already
        // been shown.
        val callback = flowCallback.state
            .let { it as TsupisPhoneChangeScreenState.CreateProcessState }
            .callback
            .let { it as StateCallback<CreateProcess> }
        callback.requestNext(CreateProcess(newNumber))
    }

    override fun acceptSmsCode(smsCode: String) {
        isShowingBlockingProgressDialog.postValue(true)

        // Requires the Default SMS code state, and a Cps state here fails the cast. The screen
        // must choose acceptSmsCode or acceptCpsSmsCode to match the state it is showing.
        val callback = flowCallback.state
            .let { it as TsupisPhoneChangeScreenState.SendSmsCodeState.Default }
            .callback
            .let { it as StateCallback<SendSmsCode> }
        callback.requestNext(SendSmsCode(smsCode))
    }

    override fun acceptCpsSmsCode(cpsSmsCode: String) {
        isShowingBlockingProgressDialog.postValue(true)

        // The same rule applies here, for the Cps state and SendCpsSmsCode.
        val callback = flowCallback.state
            .let { it as TsupisPhoneChangeScreenState.SendSmsCodeState.Cps }
            .callback
            .let { it as StateCallback<SendCpsSmsCode> }
        callback.requestNext(SendCpsSmsCode(cpsSmsCode))
    }

    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        // The handle decides the outcome. The dialog is cleared by the status or screen state that
        // follows, not by this method.
        handle.terminateProcess()
    }

    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        // As with cancelProcess, the dialog stays up until the handle produces a new screen state
        // or a status other than Processing.
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    private fun convertToViewState(state: TsupisPhoneChangeScreenState): Single<PhoneChangeViewState> =
        when (state) {
            is TsupisPhoneChangeScreenState.Init -> InitViewState().toSingle()
            is TsupisPhoneChangeScreenState.CreateProcessState -> {
                // Profile values are read at conversion time, so they show the profile as it is
                // when this state arrives.
                CreateProcessViewState(flowType, currentPhoneNumber, isPhoneNumberConfirmed)
                    .toSingle()
            }
            is TsupisPhoneChangeScreenState.SendSmsCodeState.Default -> {
                // The number is cached before the view state is emitted. Default shows the current
                // profile number, not newNumber.
                cachePhoneNumber().toSingleDefault(
                    SendSmsCodeViewState.Default(
                        currentPhoneNumber,
                        state.codeLength,
                        state.resendCodeIntervalSeconds
                    )
                )
            }
            is TsupisPhoneChangeScreenState.SendSmsCodeState.Cps -> {
                // newNumber is used when it is set. Otherwise the number stored earlier under
                // EXTRA_PHONE_NUMBER is read, and blockingGet holds this thread until getExtra
                // completes.
                cachePhoneNumber().toSingleDefault(
                    SendSmsCodeViewState.Cps(
                        newNumber
                            ?: handle.getExtra<String>(EXTRA_PHONE_NUMBER).blockingGet(),
                        state.codeLength,
                        state.resendCodeIntervalSeconds
                    )
                )
            }
            is TsupisPhoneChangeScreenState.Completed -> {
                CompletedState(processCompletedText).toSingle()
            }
        }

    // Writing the extra cannot fail the conversion. Errors are logged and then swallowed, so the
    // SMS view state is still emitted.
    private fun cachePhoneNumber(): Completable {
        val phoneNumber = newNumber
        return if (phoneNumber == null) {
            Completable.complete()
        } else {
            handle.addExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                .doOnError { Timber.e(it) }
                .onErrorComplete()
        }
    }

    // Read when Completed is converted. A profile already confirmed at that point yields the
    // changed text, and otherwise the confirmed text is used.
    private val processCompletedText: IStringVO
        get() = if (isPhoneNumberConfirmed) {
            IStringVO.Resource(R.string.result_phone_number_changed)
        } else {
            IStringVO.Resource(R.string.result_phone_number_confirmed)
        }

    companion object {
        /**
         * Key under which the entered number is written to the handle's extras and read back from
         * them.
         */
        private const val EXTRA_PHONE_NUMBER = "change_phone_number"
    }
}
