/*
 * Drives a phone-number change process by turning the screen and status streams from flowCallback
 * into LiveData for the UI: view state, toolbar title, a blocking-progress flag, and one-shot
 * error and rejection events. User actions either take the callback from the current screen state
 * in flowCallback.state and request the next step, or ask handle to start or continue a process.
 * Each public action posts true to the progress flag. A new screen state, or any status other than
 * Processing, clears it again. When a Completed screen state arrives, the profile is refreshed
 * through profileUpdater.
 */
package com.meldalor.process.phonechange.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.orchestrator.ProcessOrchestratorViewModel
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessError
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessRejection
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeScreenState
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeStatusState
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle
import com.meldalor.tsupis.registration.model.phone_number_change.CreateProcess
import com.meldalor.tsupis.registration.model.phone_number_change.SendCpsSmsCode
import com.meldalor.tsupis.registration.model.phone_number_change.SendSmsCode
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

class PhoneChangeOrchestratorViewModel(
    rx: RxEnvironment,
    private val flowCallback: PhoneChangeFlowCallback,
    private val handle: TsupisPhoneNumberChangeHandle,
    private val profileUpdater: IProfileController.Updater,
    private val profileWatcher: IProfileController.Watcher
) : ProcessOrchestratorViewModel<PhoneChangeViewState>(rx), IPhoneChangeOrchestratorViewModel {

    companion object {
        /**
         * Key of the process extra that holds the new number, so the CPS code screen can still
         * show it when this instance never received the number through acceptCreateProcess.
         */
        private const val EXTRA_PHONE_NUMBER = "change_phone_number"
    }

    /**
     * Null until acceptCreateProcess runs. It is read when building SMS view states and when
     * caching the number as an extra.
     */
    private var newNumber: String? = null
    private val rxScreenState: Observable<PhoneChangeScreenState>
    private val rxStatusState: Observable<PhoneChangeStatusState>
    override val toolbarTitle: MutableLiveData<StringVO>
    override val rxProcessNonTerminalError: Observable<PhoneChangeProcessError>
    private val rxProcessTerminalError: Observable<PhoneChangeProcessError>
    private val rxProcessRejection: Observable<PhoneChangeProcessRejection>
    override val processNonTerminalError: SingleLiveEvent<PhoneChangeProcessError>
    override val processTerminalError: SingleLiveEvent<PhoneChangeProcessError>
    override val processRejection: SingleLiveEvent<PhoneChangeProcessRejection>
    override val isShowingBlockingProgressDialog: MutableLiveData<Boolean>
    override val viewState: MutableLiveData<PhoneChangeViewState>

    init {
        // doAfterNext runs after each subscriber has handled the item. rxScreenState is subscribed
        // three times below, so false is posted several times per emission, which has the same
        // effect as posting it once.
        rxScreenState = flowCallback.rxScreenState.doAfterNext {
            isShowingBlockingProgressDialog.postValue(false)
        }
        // filterSome drops empty optionals. A Processing status keeps the dialog up while the
        // backend works, and every other status hides it.
        rxStatusState = flowCallback.rxStatusState.filterSome().doAfterNext {
            if (it !is PhoneChangeStatusState.Processing) {
                isShowingBlockingProgressDialog.postValue(false)
            }
        }

        // The title is chosen once, from the profile at construction time. A missing profile
        // counts as unconfirmed, so it shows the confirm title.
        toolbarTitle = MutableLiveData(
            if (isPhoneNumberConfirmed())
                StringVO.Resource(R.string.title_change_phone)
            else
                StringVO.Resource(R.string.title_confirm_phone)
        )

        // Merges two sources of recoverable errors: screen states for which fromState returns
        // non-null, and NonTerminalError statuses.
        rxProcessNonTerminalError = Observable.merge(
            rxScreenState.switchMapMaybe {
                PhoneChangeProcessError.fromState(it)?.toMaybe() ?: Maybe.empty()
            },
            rxStatusState.ofType(PhoneChangeStatusState.NonTerminalError::class.java)
                .map { PhoneChangeProcessError.fromError(it) }
        )

        rxProcessTerminalError = rxStatusState.ofType(PhoneChangeStatusState.TerminalError::class.java)
                .map(PhoneChangeOrchestratorViewModelRxProcessTerminalErrorClosure)

        // A rejection without a suggested message still produces an event, carrying an empty
        // string.
        rxProcessRejection = rxStatusState.ofType(PhoneChangeStatusState.Rejected::class.java)
                .map {
                    PhoneChangeProcessRejection(
                        it.rejectionCode,
                        it.processState.suggestedRejectionMessage ?: ""
                    )
                }

        processNonTerminalError = SingleLiveEvent()
        processTerminalError = SingleLiveEvent()
        processRejection = SingleLiveEvent()
        // These are assigned before the subscriptions below, because the doAfterNext callbacks
        // that read them may run as soon as the upstream emits.
        isShowingBlockingProgressDialog = MutableLiveData(false)
        viewState = MutableLiveData()

        // postValue is used because these subscriptions run on background schedulers. All
        // subscriptions are added to rx.disposables so they are released together.
        rxProcessRejection
            .subscribeOn(rx.ioScheduler)
            .subscribe {
                processRejection.postValue(it)
            }
            .addTo(rx.disposables)

        rxProcessTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe {
                processTerminalError.postValue(it)
            }
            .addTo(rx.disposables)

        rxProcessNonTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe {
                processNonTerminalError.postValue(it)
            }
            .addTo(rx.disposables)

        // switchMapSingle drops a conversion still in progress when a newer screen state arrives,
        // so viewState only ever reflects the latest state.
        rxScreenState
            .switchMapSingle { convertToViewState(it) }
            .subscribeOn(rx.computationScheduler)
            .subscribe { viewState.postValue(it) }
            .addTo(rx.disposables)

        // The refreshed profile itself is discarded. Only the side effect of updating the profile
        // controller matters here.
        rxScreenState
            .filter { it is PhoneChangeScreenState.Completed }
            .flatMapSingle { profileUpdater.profile() }
            .subscribeOn(rx.ioScheduler)
            .subscribe()
            .addTo(rx.disposables)
    }

    private fun getCurrentPhoneNumber() = profileWatcher.profile?.phoneNumber

    private fun isPhoneNumberConfirmed() = profileWatcher.profile?.isPhoneNumberConfirmed ?: false

    /**
     * The number is stored before requestNext so that the SMS state which follows can cache it as
     * an extra. The cast throws unless the current state is CreateProcessState, so call this only
     * while that screen is active.
     */
    override fun acceptCreateProcess(newNumber: String, password: String) {
        isShowingBlockingProgressDialog.postValue(true)
        this.newNumber = newNumber
        val callback = (flowCallback.state as PhoneChangeScreenState.CreateProcessState).callback
        callback.requestNext(CreateProcess(newNumber, password))
    }

    override fun acceptSmsCode(smsCode: String) {
        isShowingBlockingProgressDialog.postValue(true)
        // Same precondition: the current state must be the Default SMS state, or the cast throws.
        val callback = (flowCallback.state as PhoneChangeScreenState.SendSmsCodeState.Default).callback
        callback.requestNext(SendSmsCode(smsCode))
    }

    override fun acceptCpsSmsCode(cpsSmsCode: String) {
        isShowingBlockingProgressDialog.postValue(true)
        // Valid only while the CPS SMS state is current.
        val callback = (flowCallback.state as PhoneChangeScreenState.SendSmsCodeState.Cps).callback
        callback.requestNext(SendCpsSmsCode(cpsSmsCode))
    }

    override fun cancelProcessAndStartNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        // Cancel any pending SMS waiting requests.
        val vs = viewState.value
        // The canceller of the SMS screen currently shown is cancelled first, so its pending wait
        // does not outlive the abandoned process.
        if (vs is PhoneChangeViewState.SendSmsCodeViewState) {
            vs.canceller.cancel()
        }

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
     * Maps each screen state to the UI model. Both SMS branches wait for cachePhoneNumber to
     * finish before emitting. The Default branch shows the profile's current number, while the Cps
     * branch shows the new number. For example, after a restart with newNumber null, the Cps
     * branch reads the stored extra with blockingGet, which blocks the computation thread until
     * the extra is available.
     */
    private fun convertToViewState(state: PhoneChangeScreenState): Single<PhoneChangeViewState> = when (state) {
        is PhoneChangeScreenState.Init -> PhoneChangeViewState.InitViewState().toSingle()

        is PhoneChangeScreenState.CreateProcessState -> {
            PhoneChangeViewState.CreateProcessViewState(
                currentPhoneNumber = getCurrentPhoneNumber(),
                isPhoneNumberConfirmed = isPhoneNumberConfirmed()
            ).toSingle()
        }

        is PhoneChangeScreenState.SendSmsCodeState.Default -> cachePhoneNumber().toSingleDefault(
            PhoneChangeViewState.SendSmsCodeViewState.Default(
                getCurrentPhoneNumber(),
                codeLength = state.codeLength,
                state.resendCodeIntervalSeconds,
                canceller = state.canceller
            )
        )

        is PhoneChangeScreenState.SendSmsCodeState.Cps -> cachePhoneNumber().toSingleDefault(
            PhoneChangeViewState.SendSmsCodeViewState.Cps(
                newNumber ?: handle.getExtra<String>(EXTRA_PHONE_NUMBER).blockingGet(),
                codeLength = state.codeLength,
                state.resendCodeIntervalSeconds,
                canceller = state.canceller
            )
        )

        is PhoneChangeScreenState.Completed -> {
            PhoneChangeViewState.CompletedState(
                getProcessCompletedText()
            ).toSingle()
        }
    }

    // Stores the new number as a process extra; failures are logged and ignored.
    private fun cachePhoneNumber() = newNumber?.let {
        // Errors are logged and turned into completion, so a failed write never prevents the SMS
        // view state from being emitted.
        handle.addExtra(EXTRA_PHONE_NUMBER, it)
            .doOnError { e -> Timber.e(e) }
            .onErrorComplete()
    } ?: Completable.complete()

    /**
     * Reads the profile at conversion time: a confirmed number yields the changed text, and an
     * unconfirmed or missing profile yields the confirmed text.
     */
    private fun getProcessCompletedText(): StringVO = if (isPhoneNumberConfirmed())
        StringVO.Resource(R.string.result_phone_number_changed)
    else
        StringVO.Resource(R.string.result_phone_number_confirmed)
}
