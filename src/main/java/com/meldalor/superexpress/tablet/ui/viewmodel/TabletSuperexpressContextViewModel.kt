/*
 * Builds the item list for the tablet superexpress context panel by merging streams from the bet,
 * autobet, history, info and restriction use cases and posting the result to LiveData. The class
 * implements its interaction and presentation interfaces by delegating to objects that each use
 * case creates, so events sent with handleUiEvent and calls such as setRestrictionPredicate are
 * handled there. The init block does three things. It reloads data when the user signs in, folds
 * five bet flags into one SuperexpressBetInfo, and combines six sources into a throttled, mapped
 * list. Both subscriptions are added to scopesProvider.onClearDisposables, which ties their
 * lifetime to that scope.
 */
package com.meldalor.superexpress.tablet.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.core.vo.SizeVO
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.superexpress.domain.autobet.event.InternalSuperexpressAutobetEvent
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.history.event.InternalSuperexpressHistoryEvent
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.info.event.InternalSuperexpressInfoEvent
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.tablet.ui.internal.SuperexpressBetInfo
import com.meldalor.superexpress.tablet.ui.internal.TabletSuperexpressContextUtil

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class TabletSuperexpressContextViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    sessionWatcher: ISessionController.Watcher,
    private val restrictionUC: IRestrictionUC,
    private val superexpressBetUC: ISuperexpressBetUC,
    private val superexpressAutobetUC: ISuperexpressAutobetUC,
    private val superexpressHistoryUC: ISuperexpressHistoryUC,
    private val superexpressInfoUC: ISuperexpressInfoUC
) : BaseViewModel(scopesProvider, schedulersProvider),
    ITabletSuperexpressContextViewModel,
    IRestrictionUC.Interaction by restrictionUC.createInteraction(),
    IRestrictionUC.Presentation by restrictionUC.createPresentation(),
    ISuperexpressAutobetUC.Interaction by superexpressAutobetUC.createInteraction(),
    ISuperexpressHistoryUC.Interaction by superexpressHistoryUC.createInteraction(),
    ISuperexpressInfoUC.Interaction by superexpressInfoUC.createInteraction(scopesProvider),
    ISuperexpressBetUC.Presentation by superexpressBetUC.createPresentation(),
    ISuperexpressBetUC.Interaction by superexpressBetUC.createInteraction() {

    /**
     * Holds the latest list built by TabletSuperexpressContextUtil.map; it stays empty until every
     * combined source has emitted at least once.
     */
    override val listItems = MutableLiveData<List<Any>>()
    /**
     * Passed straight through from the autobet use case, with no mapping in this view model.
     */
    override val autobetDialogMessage: LiveData<ErrorData> =
        superexpressAutobetUC.errorDialogMessage
    /**
     * Built once and handed to the mapper on every emission, so each rebuilt list reuses the same
     * divider object.
     */
    private val divider = DividerVO.getDivider(
        "divider",
        SizeVO.Dip(1),
        ColorVO.Resource(R.color.line_divider_dark),
        SizeVO.Dip(16),
        SizeVO.Dip(16)
    )

    init {
        updateIsVisibleToUser(true)
        // Gives the restriction interaction LimitationsUtil.isLimitationShownForBetting as its
        // filter, so only the restrictions it accepts count here.
        setRestrictionPredicate(LimitationsUtil::isLimitationShownForBetting)
        // skip(1) drops the first value, so a reload happens only on a later change of sign-in
        // state, not when the view model is created.
        sessionWatcher.rxIsSignedIn
            .skip(1)
            .subscribe {
                // Only a switch to signed-in triggers the reload; signing out emits false and is
                // ignored here.
                if (it) {
                    // Autobet, history and info are reloaded together, and each event requests its
                    // loading state.
                    handleUiEvent(InternalSuperexpressAutobetEvent.LoadData(isShowLoadingState = true))
                    handleUiEvent(InternalSuperexpressHistoryEvent.LoadInitialHistory)
                    handleUiEvent(InternalSuperexpressInfoEvent.LoadSuperexpressInfo(withLoading = true))
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // Five bet flags are packed into one value so that the outer combineLatest needs six
        // sources; this stream emits nothing until all five flags have emitted.
        val rxBetInfo =
            Observables.combineLatest(
                superexpressBetUC.rxIsCustomKeyboardShown,
                superexpressBetUC.rxIsVisibleToUser,
                superexpressBetUC.rxIsDecimalSeparatorNeeded,
                superexpressBetUC.rxIsSuperexpressBettingRestricted,
                superexpressBetUC.rxOutcomesCount,
            ).map { (isKeyboard, isSuperexpressInfo, isNeedDecimalSeparator, isSuperexpressBettingRestricted, outcomesCount) ->
                SuperexpressBetInfo(
                    isKeyboard,
                    isSuperexpressInfo,
                    isNeedDecimalSeparator,
                    isSuperexpressBettingRestricted,
                    outcomesCount
                )
            }

        // After each of the six sources has emitted once, any change re-emits the latest values of
        // all six, and the list is rebuilt from them.
        Observables.combineLatest(
            superexpressAutobetUC.rxAutobetItem,
            superexpressHistoryUC.rxHistoryItem,
            superexpressInfoUC.rxInfoState,
            superexpressAutobetUC.rxInsufficientBalance,
            rxBetInfo,
            restrictionUC.rxRestrictions
        ).observeOn(schedulersProvider.computationScheduler)
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .map { (
                       autobetInfo,
                       historyState,
                       superexpressInfoState,
                       betAmountError,
                       betInfo,
                       restrictions
                   ) ->
                TabletSuperexpressContextUtil.map(
                    autobetItem = autobetInfo,
                    historyItem = historyState,
                    infoState = superexpressInfoState,
                    insufficientBalance = betAmountError,
                    betInfo = betInfo,
                    restrictions = restrictions,
                    divider = divider
                )
            }
            .subscribe {
                // postValue is needed because the value arrives on the computation scheduler, and
                // LiveData hands it to observers on the main thread.
                listItems.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }
}
