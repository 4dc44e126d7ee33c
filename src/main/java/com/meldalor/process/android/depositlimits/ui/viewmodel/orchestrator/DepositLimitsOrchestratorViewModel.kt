/*
 * Connects the deposit-limits process handle to the Android UI. Screen and status streams from the
 * flow callback are split by type into a LiveData view state and one-shot events for errors,
 * rejection and cancellation. Every user action raises the blocking progress flag before it
 * forwards to the handle or to the current screen's callback. Each new screen state, or each
 * status other than Processing, lowers the flag again. All subscriptions are made once in init and
 * live until the on-clear disposables are cleared.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.toMaybe
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessCancellation
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessRejection
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsScreenState
import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsStatusState
import com.meldalor.process.commons.ui.viewmodel.ProcessOrchestratorViewModel
import com.meldalor.process.depositlimits.DepositLimitsHandle
import com.meldalor.process.depositlimits.model.CreateProcess
import com.meldalor.process.depositlimits.model.EnterCode
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

/**
 * FlowCallback is delegated to flowCallback, so the handle's callbacks land there, and its state
 * and streams drive this model.
 */
class DepositLimitsOrchestratorViewModel(
    scopeProvider                                          : IScopesProvider,
    schedulerProvider                                      : ISchedulerProvider,
    private val handle : DepositLimitsHandle               ,
    private val flowCallback : DepositLimitsFlowCallback   ,
    private val profileUpdater : IProfileController.Updater ,
    private val profileWatcher : IProfileController.Watcher
) : ProcessOrchestratorViewModel<DepositLimitsViewState>(
    scopeProvider, schedulerProvider, handle
),IDepositLimitsOrchestratorViewModel,
    DepositLimitsHandle.FlowCallback by flowCallback {

    override val viewState                     : MutableLiveData<DepositLimitsViewState>                    = MutableLiveData()
    override val rxProcessNonTerminalError     : Observable<DepositLimitsProcessError>
    /**
     * Starts as true so the dialog is shown until the first screen state or settled status
     * arrives.
     */
    override val isShowingBlockingProgressDialog: MutableLiveData<Boolean>                                  = MutableLiveData(true)
    /**
     * These SingleLiveEvent fields deliver each posted value once, so a rotation does not replay
     * an error, rejection or cancellation.
     */
    override val processTerminalError          : SingleLiveEvent<DepositLimitsProcessError>                 = SingleLiveEvent()
    override val processNonTerminalError       : SingleLiveEvent<DepositLimitsProcessError>                 = SingleLiveEvent()
    override val processRejection              : SingleLiveEvent<DepositLimitsProcessRejection>             = SingleLiveEvent()
    override val processCancellation           : SingleLiveEvent<DepositLimitsProcessCancellation>          = SingleLiveEvent()



    private  val rxScreenState   : Observable<DepositLimitsScreenState>
    private  val rxStatusState   : Observable<DepositLimitsStatusState>
    private  val rxProcessTerminalError : Observable<DepositLimitsProcessError>
    private  val rxProcessRejection : Observable<DepositLimitsProcessRejection>
    private  val rxCancellation : Observable<DepositLimitsProcessCancellation>

    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.startNewProcess()
    }
    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.terminateProcess()
    }

    /**
     * The cast throws if the current flow state is not CreateProcessState, so call this only while
     * that screen is active.
     */
    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as DepositLimitsScreenState.CreateProcessState).callback.requestNext(
            createProcess
        )
    }
    /**
     * The user's text is passed unchanged as EnterCode. The cast requires the current state to be
     * WaitForCodeState.
     */
    override fun acceptCode(code: String) {
        isShowingBlockingProgressDialog.postValue(true)
        (flowCallback.state as DepositLimitsScreenState.WaitForCodeState).callback.requestNext(EnterCode(code))
    }

    init {
         // doAfterNext clears the dialog only after each screen state has reached its subscriber.
         rxScreenState = flowCallback.rxScreenState.doAfterNext{
             isShowingBlockingProgressDialog.postValue(false)
         }

        // filterSome drops empty optionals.
        rxStatusState = flowCallback.rxStatusState
            .filterSome()
            .filter{it != DepositLimitsStatusState.Processing}.doAfterNext{
                isShowingBlockingProgressDialog.postValue(false)
            }

        rxProcessNonTerminalError =  Observable.merge(
            rxScreenState.switchMapMaybe {
                DepositLimitsProcessError.fromState(it)?.toMaybe() ?: Maybe.empty()
            } ,
            rxStatusState
                .ofType(
                    DepositLimitsStatusState.NonTerminalError::class.java
                )
                .map {
                    DepositLimitsProcessError.fromError(it)
                })

        // rxStatusState is split by subtype into terminal errors, rejections and cancellations.
        // Each feeds its own one-shot event below.
        rxProcessTerminalError =  rxStatusState.ofType(
            DepositLimitsStatusState.TerminalError::class.java
        ).map { DepositLimitsProcessError.fromError(it) }

        rxProcessRejection = rxStatusState.ofType(
            DepositLimitsStatusState.Rejected::class.java
        ).map { DepositLimitsProcessRejection.fromRejection(it) }

        rxCancellation = rxStatusState.ofType(
            DepositLimitsStatusState.Cancelled::class.java
        ).map { DepositLimitsProcessCancellation   }

        // subscribeOn moves the upstream to the io scheduler. postValue hands each value to the
        // main thread for observers.
        rxProcessRejection
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe {
                processRejection.postValue(it)
            }.addTo(scopesProvider.onClearDisposables)

        rxProcessTerminalError
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe {
                processTerminalError.postValue(it)
            }.addTo(scopesProvider.onClearDisposables)

        rxProcessNonTerminalError
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe {
                processNonTerminalError.postValue(it)
            }.addTo(scopesProvider.onClearDisposables)

        // switchMapSingle keeps only the view state of the newest screen state.
        rxScreenState
            .switchMapSingle { convertToViewState(it) }.subscribe {
                viewState.postValue(it)
            }.addTo(scopesProvider.onClearDisposables)

        // Refresh the profile once the process has completed
        rxScreenState
            .filter{it is DepositLimitsScreenState.Completed}
            .flatMapSingle { profileUpdater.profile() }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe{}
            .addTo(scopesProvider.onClearDisposables)

        rxCancellation.subscribeOn(schedulerProvider.ioScheduler)
            .subscribe{
                processCancellation.postValue(it)
            }.addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Each case is wrapped in a Single to fit switchMapSingle. In the WaitForCodeState case, the
     * phone number is read from the watcher's current profile and can be null.
     * shouldEraseCodeInput is true whenever the state carries an error, so a rejected code clears
     * the input.
     */
    private fun convertToViewState(state : DepositLimitsScreenState): Single<DepositLimitsViewState> =
        when(state){
            is DepositLimitsScreenState.Init -> DepositLimitsViewState.InitViewState.toSingle()
            is DepositLimitsScreenState.CreateProcessState -> DepositLimitsViewState.CreateProcessViewState.toSingle()
            is DepositLimitsScreenState.WaitForCodeState ->
                DepositLimitsViewState.WaitForCodeViewState(
                    phoneNumber   = profileWatcher.profile?.phoneNumberInfo?.phoneNumber,
                    confirmationCodeInfo = state.confirmationCodeInfo,
                    resendRequester = state.resendRequester,
                    shouldEraseCodeInput         = state.error != null
                ).toSingle()
            is DepositLimitsScreenState.Completed -> DepositLimitsViewState.Completed(state.limits).toSingle()
        }
}
