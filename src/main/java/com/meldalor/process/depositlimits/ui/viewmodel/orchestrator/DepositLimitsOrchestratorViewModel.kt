/*
 * Connects the deposit-limits SDK flow to the UI. The SDK's callbacks are passed on to
 * flowCallback, and init splits its screen and status streams into view states, terminal errors,
 * non-terminal errors and rejections, each posted to its own LiveData. Each user action first
 * posts true to the blocking progress flag and then drives either the handle or the current
 * state's callback. Later screen states and non-Processing statuses post false again. A Completed
 * screen state also triggers a profile reload, and all subscriptions are added to rx.disposables.
 */
package com.meldalor.process.depositlimits.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.orchestrator.ProcessOrchestratorViewModel
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessRejection
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsScreenState
import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsStatusState
import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.sdk.deposit_limit.model.CreateProcess
import com.meldalor.sdk.deposit_limit.model.EnterCode
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.LiveData

class DepositLimitsOrchestratorViewModel(
  rx: RxEnvironment,
  private val handle: DepositLimitsHandle,
  private val flowCallback: DepositLimitsFlowCallback,
  private val profileUpdater: IProfileController.Updater,
  private val profileWatcher: IProfileController.Watcher
) : ProcessOrchestratorViewModel<DepositLimitsViewState>(rx),
  IDepositLimitsOrchestratorViewModel,
  DepositLimitsHandle.FlowCallback {

  /**
   * Wraps flowCallback's screen stream so that each emission clears the blocking progress flag.
   * Several chains in init subscribe to it, and each subscription runs that side effect.
   */
  private val rxScreenState: Observable<DepositLimitsScreenState>
  /**
   * Holds the unwrapped status values, with Processing removed.
   */
  private val rxStatusState: Observable<DepositLimitsStatusState>

  override val viewState: MutableLiveData<DepositLimitsViewState> = MutableLiveData()

  private val rxProcessNonTerminalError: Observable<DepositLimitsProcessError>
  private val rxProcessTerminalError: Observable<DepositLimitsProcessError>
  private val rxProcessRejection: Observable<DepositLimitsProcessRejection>

  /**
   * Starts as true, so the dialog shows until the first screen state or non-Processing status
   * arrives.
   */
  override val isShowingBlockingProgressDialog: MutableLiveData<Boolean> =
    MutableLiveData<Boolean>(true)
  private val processTerminalError: SingleLiveEvent<DepositLimitsProcessError> =
    SingleLiveEvent()
  private val processNonTerminalError: SingleLiveEvent<DepositLimitsProcessError> =
    SingleLiveEvent()
  private val processRejection: SingleLiveEvent<DepositLimitsProcessRejection> =
    SingleLiveEvent()

  override fun getProcessTerminalError(): LiveData<DepositLimitsProcessError> = processTerminalError
  override fun getProcessNonTerminalError(): LiveData<DepositLimitsProcessError> = processNonTerminalError
  override fun getRxProcessNonTerminalError(): Observable<DepositLimitsProcessError> = rxProcessNonTerminalError
  override fun getProcessRejection(): LiveData<DepositLimitsProcessRejection> = processRejection

  init {
    rxScreenState = flowCallback.rxScreenState.doAfterNext {
      isShowingBlockingProgressDialog.postValue(false)
    }

    // filterSome drops empty Optionals. Processing is filtered out so that it neither clears the
    // progress dialog nor reaches the ofType branches below.
    rxStatusState = flowCallback.rxStatusState.filterSome()
      .filter {
        it != DepositLimitsStatusState.Processing
      }
      .doAfterNext {
        isShowingBlockingProgressDialog.postValue(false)
      }

    // Non-terminal errors come from two sources: screen states for which fromState returns a
    // non-null error, and NonTerminalError statuses. Because of switchMapMaybe, a newer screen
    // state replaces any pending inner Maybe.
    rxProcessNonTerminalError = Observable.merge(
      rxScreenState.switchMapMaybe {
        DepositLimitsProcessError.fromState(it)?.toMaybe() ?: Maybe.empty()
      },
      rxStatusState.ofType(DepositLimitsStatusState.NonTerminalError::class.java).map {
        DepositLimitsProcessError.fromError(it)
      }
    )

    rxProcessTerminalError = rxStatusState.ofType(DepositLimitsStatusState.TerminalError::class.java)
      .map {
        DepositLimitsProcessError.fromError(it)
      }

    rxProcessRejection = rxStatusState.ofType(DepositLimitsStatusState.Rejected::class.java).map {
      DepositLimitsProcessRejection.fromRejection(it)
    }

    // postValue is used because these chains are subscribed on the io scheduler and may emit off
    // the main thread.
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

    // Because of switchMapSingle, a conversion still pending when a newer screen state arrives is
    // dropped. Every Single built by convertToViewState is already completed, so none is left
    // pending.
    rxScreenState
      .switchMapSingle { convertToViewState(it) }
      .subscribe {
        viewState.postValue(it)
      }
      .addTo(rx.disposables)

    // Reload the profile once the limits process has completed
    rxScreenState.filter {
      it is DepositLimitsScreenState.Completed
    }
      .flatMapSingle { profileUpdater.profile() }
      .subscribeOn(rx.ioScheduler)
      .subscribe()
      .addTo(rx.disposables)
  }

  override fun startNewProcess() {
    // The flag is set before the handle call and stays true until the next screen state or
    // non-Processing status clears it.
    isShowingBlockingProgressDialog.postValue(true)
    handle.startNewProcess()
  }

  override fun continueProcess() {
    isShowingBlockingProgressDialog.postValue(true)
    handle.continueProcess()
  }

  override fun cancelProcess() {
    isShowingBlockingProgressDialog.postValue(true)
    handle.canceler.cancel()
  }

  /**
   * Cancels only when the current view state is WaitForCodeViewState, using the canceller captured
   * in that state. Otherwise it goes straight to startNewProcess, which posts true again.
   */
  override fun cancelProcessAndStartNewProcess() {
    isShowingBlockingProgressDialog.postValue(true)
    (viewState.value as? DepositLimitsViewState.WaitForCodeViewState)?.apply {
      canceller.cancel()
    }
    startNewProcess()
  }

  override fun acceptCreateProcess(createProcess: CreateProcess) {
    isShowingBlockingProgressDialog.postValue(true)
    // Precondition: the flow must currently be in CreateProcessState. Otherwise the cast throws
    // ClassCastException.
    val state = flowCallback.state as DepositLimitsScreenState.CreateProcessState
    state.callback.requestNext(createProcess)
  }

  override fun acceptCode(code: String) {
    isShowingBlockingProgressDialog.postValue(true)
    // Precondition: the flow must currently be waiting for a code. Otherwise the cast throws
    // ClassCastException.
    val state = flowCallback.state as DepositLimitsScreenState.WaitForCodeState
    state.callback.requestNext(EnterCode(code))
  }

  /**
   * Maps each screen state to its view state, wrapped in a Single so that it fits switchMapSingle.
   */
  private fun convertToViewState(
    screenState: DepositLimitsScreenState
  ): Single<DepositLimitsViewState> {
    return when (screenState) {
      is DepositLimitsScreenState.Init -> DepositLimitsViewState.InitViewState.toSingle()
      is DepositLimitsScreenState.CreateProcessState -> DepositLimitsViewState.CreateProcessViewState.toSingle()
      is DepositLimitsScreenState.WaitForCodeState -> {
        // The profile is read once, at conversion time, so the phone number is null when no
        // profile is loaded. The error argument becomes a Boolean, which is true exactly when the
        // screen state carries an error.
        val userProfile = profileWatcher.profile
        val state = DepositLimitsViewState.WaitForCodeViewState(
          userProfile?.phoneNumber,
          screenState.confirmationCodeInfo,
          screenState.resendRequester,
          screenState.error != null,
          screenState.canceller
        )
        state.toSingle()
      }
      is DepositLimitsScreenState.Completed -> {
        val state = DepositLimitsViewState.Completed(screenState.limits)
        state.toSingle()
      }
    }
  }

  /**
   * This method and the SDK callback overrides below delegate unchanged to flowCallback, which
   * turns them into the streams consumed in init.
   */
  override fun createProcess(callback: StateCallback<CreateProcess>) =
    flowCallback.createProcess(callback)

  override fun onCancelled(state: DepositLimitsHandle.ProcessState) =
    flowCallback.onCancelled(state)

  override fun onComplete(
    callback: StateCallback<CreateProcess>,
    state: DepositLimitsHandle.ProcessState,
    limits: DepositLimitsHandle.ProcessState.Limits?
  ) =
    flowCallback.onComplete(callback, state, limits)

  override fun onError(state: DepositLimitsHandle.ProcessState?) = flowCallback.onError(state)

  override fun onFailure(throwable: Throwable) = flowCallback.onFailure(throwable)

  override fun onProcessing(
    state: DepositLimitsHandle.ProcessState,
    limits: DepositLimitsHandle.ProcessState.Limits?
  ) =
    flowCallback.onProcessing(state, limits)

  override fun onRejected(state: DepositLimitsHandle.ProcessState) =
    flowCallback.onRejected(state)

  override fun waitForCode(
    callback: StateCallback<EnterCode>,
    resendRequester: DepositLimitsHandle.ICodeResendRequester,
    canceller: DepositLimitsHandle.ICanceller,
    error: AbstractProcessState.Error?,
    confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
    limits: DepositLimitsHandle.ProcessState.Limits?
  ) = flowCallback.waitForCode(
    callback,
    resendRequester,
    canceller,
    error,
    confirmationCodeInfo,
    limits
  )
}
