/*
 * Drives the superexpress outcomes screen by turning streams from the superexpress info use case,
 * the bet delegate and the restriction agent into LiveData for the view. The constructor delegates
 * the bet, bet-settings, restriction and info interfaces to objects that the use cases create.
 * When the feature is permanently shut down, init shows a single empty state and wires no streams.
 * Otherwise it picks the selection mode from the autobet coupon and registers every subscription
 * in scopesProvider.onClearDisposables. fetchData triggers loading, and createResult hands edited
 * autobet selections back to the caller.
 */
package com.meldalor.superexpress.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.usecase.betplace.superexpress.internal.SuperexpressBetUcRxUtil
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.ui.delegate.BottomSheetSuperexpressBetVMDelegate
import com.meldalor.betting2.ui.delegate.IBottomSheetSuperexpressBetVMDelegate
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.info.event.InternalSuperexpressInfoEvent
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelectionMode
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.domain.info.model.SuperexpressQuotesGroupSelection
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.ui.data.SuperexpressInterchangePayload
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.addTo

class SuperexpressOutcomesViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val payload: SuperexpressOutcomesPayload,
    private val betDelegate: BottomSheetSuperexpressBetVMDelegate,
    private val betSettingsUC: IBetSettingsUC,
    private val superexpressInfoUC: ISuperexpressInfoUC,
    private val restrictionUC: IRestrictionUC,
    restrictionAgent: IRestrictionAgent,
    appFeatures: AppFeatures
) : BaseViewModel(scopesProvider, schedulersProvider),
    ISuperexpressOutcomesViewModel,
    IBottomSheetSuperexpressBetVMDelegate by betDelegate,
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction(),
    IRestrictionUC.Presentation by restrictionUC.createPresentation(),
    IRestrictionUC.Interaction by restrictionUC.createInteraction(),
    ISuperexpressInfoUC.Interaction by superexpressInfoUC.createInteraction(scopesProvider) {

    override val isPlaceholderShown = MutableLiveData(false)
    /**
     * Starts with a true flag and zero percent, and is replaced only once rxInfoState emits
     * through the switchMap below.
     */
    override val updateInterval = MutableLiveData(TimerIndicatorInfo(true, .0f))
    /**
     * Shows a loading row until rxGamesState first emits, unless the shutdown branch replaces it
     * with the empty state.
     */
    override val listItems = MutableLiveData<List<IViewObject>>(listOf(LoadingVO))
    override val quotesGroupSelectedItem = MutableLiveData<SuperexpressQuotesGroupSelection>()
    override val infoState = MutableLiveData<SuperexpressInfoState>(SuperexpressInfoState.Loading)
    override val showBetSuggestion = SingleLiveEvent<Unit>()
    override val shouldShowBottomSheet = MutableLiveData<Boolean>()

    // Without an autobet coupon the bet suggestion counts as accepted right away
    private val rxBetSuggestionAccepted =
        BehaviorRelay.createDefault(false)

    init {
        // Set with value rather than postValue, so the check on the next line reads it
        // synchronously.
        isPlaceholderShown.value = appFeatures.superexpress.isPermanentlyShutDown
        if (isPlaceholderShown.value == true) {
            // Feature is shut down: show only the empty state
            listItems.postValue(
                listOf(
                    EmptyStateVO(
                        ImageVO.Attribute(R.attr.empty_state_betting),
                        StringVO.Resource(R.string.superexpress_shutdown_notification)
                    )
                )
            )
        } else {
            // With a coupon, its saved bets are loaded in single-choice mode, and the suggestion
            // relay stays false until acceptBetSuggestion runs.
            payload.autobetCoupon?.let {
                setSelectionMode(SuperexpressGameSelectionMode.SINGLE_CHOICE)
                setBets(it.bets)
            } ?: run {
                setSelectionMode(SuperexpressGameSelectionMode.MULTI_CHOICE)
                rxBetSuggestionAccepted.accept(true)
            }

            // Selections from the bet delegate flow back through setSelection here, while the
            // rxGamesSelection subscription below sends game selections to the delegate.
            betDelegate.betUC.rxSelection
                .subscribe { setSelection(it) }
                .addTo(scopesProvider.onClearDisposables)

            // switchMap drops the timer stream of the previous info state, so only the latest
            // state drives updateInterval.
            superexpressInfoUC.rxInfoState
                .switchMap(SuperexpressOutcomesViewModelClosure2)
                .subscribe { updateInterval.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

            superexpressInfoUC.rxGamesState
                .map(SuperexpressOutcomesViewModelClosure4)
                .subscribe { listItems.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

            superexpressInfoUC.rxInfoState
                .subscribe { infoState.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

            // toNullable turns an empty selection into null for the LiveData.
            superexpressInfoUC.rxQuotesGroupSelectedItem
                .subscribe { quotesGroupSelectedItem.postValue(it.toNullable()) }
                .addTo(scopesProvider.onClearDisposables)

            // Each emission fires one SingleLiveEvent, so the suggestion is shown once rather than
            // replayed to new observers.
            superexpressInfoUC.rxShowBetSuggestion
                .subscribe { showBetSuggestion.postValue(Unit) }
                .addTo(scopesProvider.onClearDisposables)

            superexpressInfoUC.rxGamesSelection
                .subscribe { selections -> betDelegate.acceptOutcomes(selections) }
                .addTo(scopesProvider.onClearDisposables)

            // Visibility depends on both restriction flags and the suggestion relay.
            // distinctUntilChanged posts only real changes: for example, true, true, false posts
            // true and then false.
            SuperexpressBetUcRxUtil.createShouldShowBettingWidgetObservable(
                restrictionAgent.rxIsBettingRestricted,
                restrictionAgent.rxIsSuperexpressBettingForbidden,
                rxBetSuggestionAccepted,
            )
                .distinctUntilChanged()
                .subscribe { shouldShowBottomSheet.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    /**
     * LoadSuperexpressInfo is dispatched first. If the payload has no id, getSuperexpressId throws
     * after that, and LoadExtras is never sent.
     */
    override fun fetchData(withLoading: Boolean) {
        handleUiEvent(InternalSuperexpressInfoEvent.LoadSuperexpressInfo(withLoading))
        handleUiEvent(InternalSuperexpressInfoEvent.LoadExtras(getSuperexpressId()))
    }

    /**
     * Prefers payload.drawingNumber. For example, null there and a coupon drawing number of 42
     * yields 42L. With neither, error throws an IllegalStateException.
     */
    private fun getSuperexpressId(): Long =
        payload.drawingNumber
            ?: payload.autobetCoupon?.drawingNumber?.toLong()
            ?: error("Wrong payload without superexpress id")

    /**
     * The bundle stays empty unless autobet selections exist, a coupon was passed and its bets
     * differ from those selections. Only then are the coupon id and the new bets stored.
     */
    override fun createResult(): Bundle = Bundle().apply {
        superexpressInfoUC.autobetSelections?.let { bets ->
            payload.autobetCoupon?.also { coupon ->
                if(coupon.bets != bets) {
                   putParcelable(
                       "KEY_SUPEREXPRESS_INTERCHANGE_PAYLOAD",
                       SuperexpressInterchangePayload(
                           coupon.id,
                           bets
                       )
                   )
                }
            }
        }
    }

    /**
     * The relay keeps its latest value, so the bottom-sheet stream in init recomputes as soon as
     * this emits.
     */
    override fun acceptBetSuggestion() {
        rxBetSuggestionAccepted.accept(true)
    }
}
