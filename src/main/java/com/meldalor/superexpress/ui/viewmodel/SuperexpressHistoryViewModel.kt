/*
 * Backs the superexpress history screen by exposing LiveData for the item list, the info state, a
 * countdown indicator, a placeholder flag and one-shot autobet messages. The init block wires it
 * up: sign-in changes reset the history and trigger reloads, and the autobet, history and info
 * use-case streams are combined into view objects for the list. Each info-state change restarts a
 * countdown that ends by signalling a data update. fetchData sends the three load events in a
 * fixed order, and all subscriptions are disposed through scopesProvider.onClearDisposables.
 */
package com.meldalor.superexpress.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.autobet.event.InternalSuperexpressAutobetEvent
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.history.event.InternalSuperexpressHistoryEvent
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.info.event.InternalSuperexpressInfoEvent
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.ui.internal.SuperexpressHistoryVMUtil
import com.meldalor.utils.rxTimer

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

/**
 * The Interaction and Presentation interfaces are implemented by delegating to objects that each
 * use case creates during construction, so their members are forwarded rather than written here;
 * only the info interaction receives scopesProvider.
 */
class SuperexpressHistoryViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    restrictionUC: IRestrictionUC,
    sessionWatcher: ISessionController.Watcher,
    private val superexpressAutobetUC: ISuperexpressAutobetUC,
    private val superexpressHistoryUC: ISuperexpressHistoryUC,
    private val superexpressInfoUC: ISuperexpressInfoUC,
    appFeatures: AppFeatures,
) :
    BaseViewModel(scopesProvider, schedulersProvider),
    ISuperexpressHistoryViewModel,
    IRestrictionUC.Interaction by restrictionUC.createInteraction(),
    IRestrictionUC.Presentation by restrictionUC.createPresentation(),
    ISuperexpressAutobetUC.Interaction by superexpressAutobetUC.createInteraction(),
    ISuperexpressHistoryUC.Interaction by superexpressHistoryUC.createInteraction(),
    ISuperexpressInfoUC.Interaction by superexpressInfoUC.createInteraction(scopesProvider) {

    override val isPlaceholderShown = MutableLiveData<Boolean>(false)
    /**
     * Starts with requiresDataUpdate true, so the indicator asks for a refresh until the first
     * info state restarts the countdown.
     */
    override val updateInterval =
        MutableLiveData<TimerIndicatorInfo>(TimerIndicatorInfo(requiresDataUpdate = true, percent = 0f))
    /**
     * A single loading item stays in the list until combineLatest below has seen a value from all
     * three sources.
     */
    override val listItems = MutableLiveData<List<IViewObject>>(listOf(LoadingVO))
    override val infoState = MutableLiveData<SuperexpressInfoState>(SuperexpressInfoState.Loading)

    override val autobetErrorDialogMessage: LiveData<ErrorData> =
        superexpressAutobetUC.errorDialogMessage
    /**
     * Being a SingleLiveEvent, a message is meant to be delivered once rather than replayed to new
     * observers.
     */
    override val insufficientBalance = SingleLiveEvent<String>()

    init {

        isPlaceholderShown.value = appFeatures.superexpress.isPermanentlyShutDown

        // При смене статуса авторизации - очищаем стейт экрана СЭ
        sessionWatcher.rxIsSignedIn.subscribe {
            // This runs on every emission, whatever its value, so both sign-in and sign-out clear
            // the screen's history state.
            handleUiEvent(InternalSuperexpressHistoryEvent.ResetHistory)
        }.addTo(scopesProvider.onClearDisposables)

        sessionWatcher.rxIsSignedIn
            // И при логине загружаем все требуемые данные сразу
            // Игнорить первый emit на холодной подписке
            .skip(1)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { isSignedIn ->
                if (isSignedIn) {
                    // Reloads with the loading state only on a later sign-in, never on sign-out.
                    fetchData(true)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // Used only as the first argument to rxTimer below.
        val countdownDuration = 20L
        // switchMap drops the running countdown whenever a new info state arrives. Loading shows a
        // frozen 0% with no update request. Any other state emits the timer's percentages, and
        // once concat sees the timer complete, it emits one item with requiresDataUpdate true.
        superexpressInfoUC.rxInfoState
            .switchMap { state ->
                when (state) {
                    is SuperexpressInfoState.Loading -> Observable.just(
                        TimerIndicatorInfo(
                            requiresDataUpdate = false,
                            percent = 0f
                        )
                    )

                    else -> Observable
                        .concat(
                            rxTimer(countdownDuration, 20000)
                                .map { timerPercent ->
                                    TimerIndicatorInfo(requiresDataUpdate = false, percent = timerPercent)
                                },
                            Observable.just(TimerIndicatorInfo(requiresDataUpdate = true, percent = 0f))
                        )
                }
            }
            .subscribe { updateInterval.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        // After all three streams have emitted, any new value from any one of them rebuilds the
        // whole list. postValue lets this run off the main thread.
        Observables
            .combineLatest(
                superexpressAutobetUC.rxAutobetItem,
                superexpressHistoryUC.rxHistoryItem,
                superexpressInfoUC.rxInfoState
            )
            .map { (autobet, history, info) ->
                SuperexpressHistoryVMUtil.map(
                    autobet,
                    history,
                    info,
                    appFeatures.superexpress.isPermanentlyShutDown
                )
            }
            .subscribe { listItems.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Each emission is unwrapped to a nullable string before it is posted.
        superexpressAutobetUC.rxInsufficientBalance
            .subscribe { insufficientBalance.postValue(it.toNullable()) }
            .addTo(scopesProvider.onClearDisposables)

        // When the feature is shut down, infoState is fixed and never follows rxInfoState,
        // although the timer and the list above still use that stream.
        if (appFeatures.superexpress.isPermanentlyShutDown) {
            infoState.postValue(SuperexpressInfoState.PermanentlyShutDown)
        } else {
            superexpressInfoUC.rxInfoState
                .subscribe(infoState::postValue)
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    /**
     * withLoading reaches the autobet and info loads, while history always loads its initial page.
     */
    override fun fetchData(withLoading: Boolean) {
        handleUiEvent(InternalSuperexpressAutobetEvent.LoadData(withLoading))
        handleUiEvent(InternalSuperexpressHistoryEvent.LoadInitialHistory)
        handleUiEvent(InternalSuperexpressInfoEvent.LoadSuperexpressInfo(withLoading))
    }
}
