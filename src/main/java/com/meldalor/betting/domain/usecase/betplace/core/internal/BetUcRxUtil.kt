/*
 * Builds the reactive streams behind bet placement: the stake, the potential win, the bet change
 * settings, the coupon item bundles and the coupon items data pack. The stake stream is rebuilt on
 * each change of visibility. The data pack stream is rebuilt on each change of bet type class, and
 * CouponItemsDataPackMapper hands it to the Single, Express or System builder. The combineLatest
 * outputs emit nothing until every input has emitted once.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.core.domain.Amount
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.data.cache.contract.ICache
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

internal object BetUcRxUtil {

    /**
     * distinctUntilChanged stops repeated equal visibility values from rebuilding the stake
     * stream. switchMap drops the inner stream for the previous visibility value when a new one
     * arrives.
     */
    fun createStakeDataObservable(
        rxIsVisibleToUser: Observable<Boolean>,
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxLastKnownStakeCache: Observable<ICache<Amount>>,
        rxBonusBets: Observable<List<BonusBet>>,
        rxBetType: Observable<Optional<BetType>>,
        rxBetSettings: Observable<Optional<BetSettings>>,
        rxDeepLinkStakeValue: Observable<Optional<StakeData>>
    ): Observable<StakeData> = rxIsVisibleToUser
        .distinctUntilChanged()
        .switchMap(
            BetUcRxUtilCreateStakeDataObservableClosure(
                rxLastKnownStakeCache,
                rxBetSettings,
                rxInternalUiEvent,
                rxBonusBets,
                rxBetType,
                rxDeepLinkStakeValue
            )
        )

    /**
     * Emits at most one stake, because only the first bet settings value is read. firstOrError
     * fails the stream if rxBetSettings completes without emitting. The three closures run in
     * order, and the middle one also reads the last known stake cache.
     */
    internal fun createInitialStakeDataObservable(
        rxLastKnownStakeCache: Observable<ICache<Amount>>,
        rxBetSettings: Observable<Optional<BetSettings>>
    ): Observable<StakeData> = rxBetSettings
        .firstOrError()
        .map(BetUcRxUtilCreateInitialStakeDataObservableClosure)
        .flatMap(BetUcRxUtilCreateInitialStakeDataObservableClosure2(rxLastKnownStakeCache))
        .map(BetUcRxUtilCreateInitialStakeDataObservableClosure3)
        .toObservable()

    /**
     * Interleaves deep-link stakes that are present, UpdateStake events and SelectBonusBet events.
     * In the bonus branch, switchMap cancels the stream built for an earlier selection when a
     * newer one arrives.
     */
    internal fun createOngoingStakeDataObservable(
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxLastKnownStakeCache: Observable<ICache<Amount>>,
        rxBonusBets: Observable<List<BonusBet>>,
        rxBetType: Observable<Optional<BetType>>,
        rxBetSettings: Observable<Optional<BetSettings>>,
        rxDeepLinkStakeValue: Observable<Optional<StakeData>>
    ): Observable<StakeData> = Observable.merge(
        rxDeepLinkStakeValue.filterSome(),
        rxInternalUiEvent
            .ofType(InternalBetPlaceUIEvent.UpdateStake::class.java)
            .map(BetUcRxUtilCreateOngoingStakeDataObservableClosure),
        rxInternalUiEvent
            .ofType(InternalBetPlaceUIEvent.SelectBonusBet::class.java)
            .switchMap(
                BetUcRxUtilCreateOngoingStakeDataObservableClosure2(rxBonusBets, rxBetType, rxLastKnownStakeCache, rxBetSettings)
            )
    )

    /**
     * Emits one Monetary stake built from null and a Manual input source, then completes.
     */
    internal fun createHiddenStakeDataObservable(): Observable<StakeData> =
        Observable.just(StakeData.Monetary(null, BetInputSource.Manual))

    /**
     * Emits once both the stake and the coupon have emitted, then again each time either one
     * updates, using the latest value of the other.
     */
    fun createPotentialWinAmountObservable(
        rxStakeData: Observable<StakeData>,
        rxCoupon: Observable<Coupon>
    ): Observable<Optional<Amount>> =
        Observable.combineLatest(rxStakeData, rxCoupon, BetUcRxUtilCreatePotentialWinAmountObservableInlinedCombineLatestClosure())

    fun createBetChangeSettingsObservable(
        rxBetSettings: Observable<Optional<BetSettings>>,
        isSignedIn: Boolean
    ): Observable<BetChangeSettings> = rxBetSettings.map(BetChangeSettingsMapper(isSignedIn))

    /**
     * Recombines whenever any input updates. distinctUntilChanged drops a result equal to the
     * previous list.
     */
    fun createCouponItemBundlesFromAdaptersObservable(
        rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>,
        rxUnacceptedCouponItems: Observable<List<CouponItem>>,
        rxBetChangeSettings: Observable<BetChangeSettings>
    ): Observable<List<CouponItemBundle>> = Observable
        .combineLatest(
            rxAcceptedCouponItems,
            rxUnacceptedCouponItems,
            rxBetChangeSettings,
            CouponItemBundlesCombiner()
        )
        .distinctUntilChanged()

    fun createCouponItemsDataPackObservable(
        rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>,
        rxBetType: Observable<BetType>,
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxStakeData: Observable<StakeData>
    ): Observable<CouponItemsDataPack> {
        // Remembers the number of bets in a system bet across bet type switches
        val rxLastKnownBetsInSystem: Relay<Optional<Int>> = BehaviorRelay.createDefault(2.toOptional())
        // SameBetTypeClassPredicate compares classes only, so two System values in a row keep the
        // current inner stream. A move between Single, Express and System rebuilds it. Because the
        // relay is a BehaviorRelay, a rebuilt System stream starts from the last stored count.
        return rxBetType
            .distinctUntilChanged(SameBetTypeClassPredicate)
            .switchMap(
                CouponItemsDataPackMapper(
                    rxAcceptedCouponItems,
                    rxInternalUiEvent,
                    rxStakeData,
                    rxLastKnownBetsInSystem
                )
            )
            .distinctUntilChanged()
    }

    internal fun createCouponItemsDataPackObservableSingle(
        rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>,
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxStakeData: Observable<StakeData>
    ): Observable<CouponItemsDataPack> {
        // take(1) yields a single pack from the first items and stake, with the first item
        // selected.
        val acceptedCouponItemsDataPack = Observable.combineLatest(
            rxAcceptedCouponItems,
            rxStakeData,
            SingleCouponItemsDataPackCombiner()
        ).take(1)

        // Selection starts from the first item list that passes the filter closure, then follows
        // SelectCouponItem events. Once all three sources have emitted, any update yields a new
        // pack.
        val selectedDataPack = Observable.combineLatest(
            rxAcceptedCouponItems
                .filter(BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure2)
                .take(1)
                .map(BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure3)
                .concatWith(
                    rxInternalUiEvent
                        .ofType(InternalBetPlaceUIEvent.CouponEvent::class.java)
                        .map(BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure4)
                        .ofType(CouponUIEvent.SelectCouponItem::class.java)
                        .map(BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure5)
                ),
            rxStakeData,
            rxAcceptedCouponItems,
            BetUcRxUtilCreateCouponItemsDataPackObservableSingleInlinedCombineLatestClosure2()
        )

        // concatWith subscribes to selectedDataPack only after the one-pack stream completes. UI
        // events raised before that point are not seen here unless rxInternalUiEvent replays them.
        return acceptedCouponItemsDataPack.concatWith(selectedDataPack)
    }

    internal fun createCouponItemsDataPackObservableExpress(
        rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>,
        rxStakeData: Observable<StakeData>
    ): Observable<CouponItemsDataPack> = Observable
        .combineLatest(
            rxAcceptedCouponItems,
            rxStakeData,
            ExpressCouponItemsDataPackCombiner()
        )

    internal fun createCouponItemsDataPackObservableSystem(
        rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>,
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxStakeData: Observable<StakeData>,
        rxLastKnownBetsInSystem: Observable<Optional<Int>>
    ): Observable<CouponItemsDataPack> {
        // Merges the last known count with counts taken from System bet type events.
        // CouponItemsDataPackMapper writes each emitted count back to the relay, which echoes it
        // here. distinctUntilChanged suppresses that echo.
        val rxBetsInSystem = Observable
            .merge(
                rxLastKnownBetsInSystem,
                rxInternalUiEvent
                    .ofType(InternalBetPlaceUIEvent.CouponEvent::class.java)
                    .map(BetUcRxUtilCreateCouponItemsDataPackObservableSystemClosure)
                    .ofType(CouponUIEvent.SelectBetType.System::class.java)
                    .map(BetUcRxUtilCreateCouponItemsDataPackObservableSystemClosure2)
            )
            .distinctUntilChanged()

        return Observable
            .combineLatest(
                rxBetsInSystem,
                rxStakeData,
                rxAcceptedCouponItems,
                BetUcRxUtilCreateCouponItemsDataPackObservableSystemInlinedCombineLatestClosure()
            )
    }
}
