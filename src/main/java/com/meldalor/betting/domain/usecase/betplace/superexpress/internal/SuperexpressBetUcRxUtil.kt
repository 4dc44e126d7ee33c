/*
 * Builds the RxJava streams behind the superexpress bet form: the coupon, stake, limits,
 * custom-keyboard flag, forbidden and restricted flags, widget flag and input state. Each method
 * only wires its input observables together with combineLatest, merge, takeUntil, concatWith and
 * startWith. The calculations themselves are left to SuperexpressBetUcUtil or to the closure
 * objects passed to map and flatMapSingle. Several outputs have the same types as other methods'
 * inputs, so a caller can chain them, for example limits into stake, and stake into coupon and
 * input state.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Balance
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.dto.Restriction
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.utils.filterSuccess
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType

/**
 * Holds no fields, so each call returns a new chain built only from its arguments.
 */
internal object SuperexpressBetUcRxUtil {

    fun createCouponObservable(
        rxSuperexpressInfo: Observable<Long>,
        rxOutcomes: Observable<Map<Int, Int>>,
        rxStakeData: Observable<StakeData>
    ): Observable<SuperexpressCoupon> {
        // Emits nothing until all three sources have emitted at least once. After that it builds a
        // new coupon whenever any one of them changes, reusing the latest values of the other two.
        return Observables.combineLatest(
            rxSuperexpressInfo,
            rxOutcomes,
            rxStakeData
        ) { superexpressId, outcomes, stakeData ->
            SuperexpressBetUcUtil.createCoupon(superexpressId, outcomes, stakeData)
        }
    }

    fun createIsCustomKeyboardShownObservable(
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxStakeInputState: Observable<SuperexpressBetInputStateVO>
    ): Observable<Boolean> {

        // The latest event from any branch decides visibility. For example, ShowCustomKeyboard and
        // then BetRestricted leaves the keyboard hidden. startWith gives subscribers a hidden
        // keyboard before any event arrives.
        return Observable.merge(
            rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.ShowCustomKeyboard>()
                .map { true },

            rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.TerminatePlaceBetProcess>()
                .map { false },

            rxStakeInputState.ofType<SuperexpressBetInputStateVO.BetRestricted>()
                .map { false },

            rxStakeInputState.ofType<SuperexpressBetInputStateVO.BetArea.OutcomesNotSelected>()
                .map(SuperexpressBetUcRxUtilCreateIsCustomKeyboardShownObservableClosure4)
        )
            .startWith(false)
    }

    fun createStakeSourceObservable(
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>
    ): Observable<BetInputSource> {
        // Only UpdateStake events reach the closure. Manual is emitted first, so subscribers get a
        // source before any such event.
        return rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.UpdateStake>()
            .map(SuperexpressBetUcRxUtilCreateStakeSourceObservableClosure)
            .startWith(BetInputSource.Manual)
    }

    fun createStakeObservable(
        rxLimits: Observable<Resource<LimitsVO>>,
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>
    ): Observable<StakeData> {
        // This stream is subscribed twice: once as the takeUntil trigger, and again by concatWith
        // after that trigger fires.
        val manualStakeInputObservable = rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.UpdateStake>()
            .map(SuperexpressBetUcRxUtilCreateStakeObservableRxManualStakeClosure)

        // Only successful limit resources pass filterSuccess, so loading and error states never
        // produce a stake here.
        val xbetStakeObservable = rxLimits.filterSuccess()
            .map(SuperexpressBetUcRxUtilCreateStakeObservableClosure)

        // stake derived from limits is used until the user enters a stake manually
        return xbetStakeObservable
            .takeUntil(manualStakeInputObservable)
            .concatWith(manualStakeInputObservable)
            .startWith(StakeData.Monetary(stake = null, source = BetInputSource.Manual))
            .map(SuperexpressBetUcRxUtilCreateStakeObservableClosure2)
    }

    fun createLimitsObservable(
        rxSuperexpressInfo: Observable<SuperexpressInfoData>,
        rxUserCurrency: Observable<ICurrency>,
        rxOutcomesCount: Observable<Int>,
        currencyConverter: ICurrencyConverter
    ): Observable<Resource<LimitsVO>> {
        // combineLatest needs one value from each source before it emits, then emits again on
        // every change to any of them.
        return Observable.combineLatest(
            rxSuperexpressInfo,
            rxUserCurrency,
            rxOutcomesCount,
            SuperexpressBetUcRxUtilCreateLimitsObservableInlinedCombineLatestClosure()
        )
            .flatMapSingle(SuperexpressBetUcRxUtilCreateLimitsObservableClosure2(currencyConverter))
            .onErrorReturn(SuperexpressBetUcRxUtilCreateLimitsObservableClosure3)
    }

    fun createIsBettingForbiddenObservable(
        rxIsSignedIn: Observable<Boolean>,
        rxAttributes: Observable<Optional<SessionInfo.Attributes>>
    ): Observable<Boolean> {
        // An empty Optional, or a null value or flag, counts as not blocked. startWith(false) lets
        // the combination emit before any attributes arrive.
        val isSuperexpressBlockedObservable = rxAttributes
            .map {
                (it as? Some<SessionInfo.Attributes>)?.value?.isTotoBlocked ?: false
            }
            .startWith(false)
            .distinctUntilChanged()

        // Betting is forbidden only for a signed-in user who is blocked. A signed-out user with
        // the block flag set gives false.
        return Observable.combineLatest(
            rxIsSignedIn,
            isSuperexpressBlockedObservable,
            BiFunction { isSignedIn: Boolean, isSuperexpressBlocked: Boolean ->
                isSignedIn && isSuperexpressBlocked
            }
        )
            .distinctUntilChanged()
    }

    fun createIsBettingRestrictedObservable(
        rxIsSignedIn: Observable<Boolean>,
        rxBetRestrictions: Observable<List<Restriction>>
    ): Observable<Boolean> {
        // A non-empty restriction list means restricted. There is no startWith, so nothing is
        // emitted until the first list arrives.
        val hasBetRestrictionsObservable = rxBetRestrictions
            .map { it.isEmpty().not() }
            .distinctUntilChanged()

        // bet restrictions only count for a signed-in user
        return Observable.combineLatest(
            rxIsSignedIn,
            hasBetRestrictionsObservable,
            BiFunction { isSignedIn: Boolean, hasBetRestrictions: Boolean ->
                isSignedIn && hasBetRestrictions
            }
        )
            .distinctUntilChanged()
    }

    fun createShouldShowBettingWidgetObservable(
        rxIsBettingForbidden: Observable<Boolean>,
        rxIsBettingRestricted: Observable<Boolean>,
        rxBetSuggestionAccepted: Observable<Boolean>
    ): Observable<Boolean> {
        // Waits for each of the three flags to emit once. The combining closure is then applied to
        // every later change.
        return Observable.combineLatest(
            rxIsBettingForbidden,
            rxIsBettingRestricted,
            rxBetSuggestionAccepted,
            SuperexpressBetUcRxUtilCreateShouldShowBettingWidgetObservableInlinedCombineLatestClosure()
        )
    }

    fun createBetInputStateVoObservable(
        rxLimits: Observable<Resource<LimitsVO>>,
        rxBalance: Observable<Balance>,
        rxStakeData: Observable<StakeData>,
        rxOutcomesCount: Observable<Int>,
        rxBetPlaceProcess: Observable<Optional<SuperexpressBetInputStateVO.BetProcess>>,
        rxIsSuperexpressBettingRestricted: Observable<Boolean>,
        currencyFormatter: CurrencyFormatter
    ): Observable<SuperexpressBetInputStateVO> {

        // The stand-by state stays silent until all five of its inputs have emitted, so the
        // combined result below is silent too, even when a bet process is already present.
        val stateStandByObservable: Observable<SuperexpressBetInputStateVO> =
            createBetInputStateStandByVoObservable(
                rxLimits,
                rxBalance,
                rxStakeData,
                rxOutcomesCount,
                rxIsSuperexpressBettingRestricted,
                currencyFormatter
            )

        // an ongoing bet process state overrides the stand-by state
        return Observables
            .combineLatest(stateStandByObservable, rxBetPlaceProcess) { next: SuperexpressBetInputStateVO, stateBetPlace: Optional<SuperexpressBetInputStateVO.BetProcess> ->
                stateBetPlace.toNullable() ?: next
            }
            .distinctUntilChanged()
    }

    private fun createBetInputStateStandByVoObservable(
        rxLimits: Observable<Resource<LimitsVO>>,
        rxBalance: Observable<Balance>,
        rxStakeData: Observable<StakeData>,
        rxOutcomesCount: Observable<Int>,
        rxIsSuperexpressBettingRestricted: Observable<Boolean>,
        currencyFormatter: CurrencyFormatter
    ): Observable<SuperexpressBetInputStateVO> {
        // Recomputes the whole state on each change to any input. Note that createBetInputState
        // takes the restriction flag first, unlike the order of the sources here.
        return Observables.combineLatest(
            rxLimits,
            rxBalance,
            rxStakeData,
            rxOutcomesCount,
            rxIsSuperexpressBettingRestricted
        ) { limits, balance, stakeData, outcomesCount, isBettingRestricted ->
            SuperexpressBetUcUtil.createBetInputState(
                isBettingRestricted,
                limits,
                balance,
                stakeData,
                outcomesCount,
                currencyFormatter
            )
        }
    }

}
