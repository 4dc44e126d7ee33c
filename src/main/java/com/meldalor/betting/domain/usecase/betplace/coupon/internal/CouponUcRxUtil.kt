/*
 * Builds the RxJava streams behind a betting coupon: the current bet type, the coupon model and
 * the state of the bet input area. The bet type stream starts from the first coupon item count and
 * then merges deep-link types, user selections and count-driven corrections. A BehaviorRelay feeds
 * each emitted type back into the stream, so a later count change can be checked against the type
 * last delivered. The input state stream combines a computed stand-by state with an optional
 * in-progress bet process, and that process takes precedence.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon.internal

import com.meldalor.betting.domain.data.BetMode
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil.createBetTypeFromUiEvent
import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil.createRegularBetInputState
import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil.createSingleBetInputState
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.BetType.Express
import com.meldalor.coupon.domain.data.BetType.Single
import com.meldalor.coupon.domain.data.BetType.System
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType

/**
 * Keeps no state of its own; each call to createBetTypeObservable creates a fresh relay, so
 * streams built by separate calls never share a bet type.
 */
object CouponUcRxUtil {

    /**
     * Subscribes to rxCouponItemsCount twice: once for the starting value and once inside the
     * merge. concatWith subscribes to the merged sources only after take(1) completes. By then
     * doAfterNext has already stored the starting type in the relay, so withLatestFrom always has
     * a type to check the count against.
     */
    fun createBetTypeObservable(
        rxCouponItemsCount: Observable<Int>,
        rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
        rxDeepLinkBetType: Observable<Optional<BetType>>
    ): Observable<BetType> {
        // Holds the last emitted bet type so it can be re-validated against the item count
        val rxLatestBetType: Relay<BetType> = BehaviorRelay.create()

        // The three sources are equal peers, and the latest emission from any of them wins. A
        // count arriving while the relay is still empty is dropped by withLatestFrom, but the
        // concat ordering above keeps that from happening.
        val rxAllBetTypeSources = Observable.merge(
            // Take bet type from the deep link, if present
            rxDeepLinkBetType.filterSome(),
            // Accept manually selected bet types, when user selects them from a bet type selector
            rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.CouponEvent>()
                .map { it.event }
                .ofType<CouponUIEvent.SelectBetType>()
                .map { createBetTypeFromUiEvent(it) },
            // Take coupon items count to check if some bet type is not valid for that item count
            rxCouponItemsCount
                .withLatestFrom(
                    rxLatestBetType,
                    BiFunction { couponItemsCount: Int, betType: BetType ->
                        when (betType) {
                            is Single -> {
                                // Example: with a Single bet, adding a second item (count 2)
                                // switches the stream to Express.
                                if (couponItemsCount > 1) Express
                                else betType
                            }
                            is Express -> {
                                // Example: an Express bet left with one item or none drops back to
                                // a Single with the same placeholder quote id used at start-up.
                                if (couponItemsCount < 2) {
                                    Single(
                                        CompositeQuoteID(100500, 100500)
                                    )
                                }
                                else betType
                            }
                            is System -> {
                                // System is checked against two thresholds, in this order. Below 2
                                // items it becomes Single, at exactly 2 it becomes Express, and at
                                // 3 or more it stays System. Example: removing an item from a
                                // 3-item System coupon yields Express.
                                when {
                                    // Must be checked before the `< 3` branch; otherwise a count
                                    // of 0 or 1 would map to Express.
                                    couponItemsCount < 2 ->
                                        Single(
                                            CompositeQuoteID(100500, 100500)
                                        )
                                    couponItemsCount < 3 -> Express
                                    else -> betType
                                }
                            }
                        }
                    }
                )
        )

        // Only the first count decides the starting type, which is never System. Example: an
        // initial count of 0 or 1 gives Single, and 3 gives Express. Later counts reach the stream
        // only through the merge.
        return rxCouponItemsCount
            .take(1)
            .map { couponItemsCount ->
                when {
                    // Default bet type to start with, will be automatically adjusted after the initial value
                    couponItemsCount >= 2 -> Express
                    // Single bet with a placeholder quote id
                    else -> Single(CompositeQuoteID(100500, 100500))
                }
            }
            .concatWith(rxAllBetTypeSources)
            // Do skip events with the same bet type value
            .distinctUntilChanged()
            .doAfterNext { rxLatestBetType.accept(it) }
    }

    /**
     * Emits nothing until both inputs have emitted once. After that, any change to the items or
     * the bet change settings rebuilds the whole coupon through BetUcUtil.createCoupon.
     */
    fun createCouponObservable(
        rxCouponItemsDataPack: Observable<CouponItemsDataPack>,
        rxBetChangeSettings: Observable<BetChangeSettings>
    ): Observable<Coupon> = Observables.combineLatest(rxCouponItemsDataPack, rxBetChangeSettings,
        { couponItemsDataPack: CouponItemsDataPack,
                     betChangeSettings: BetChangeSettings ->
            BetUcUtil.createCoupon(
                couponItems = couponItemsDataPack.couponItems,
                selectedCouponItemCompositeQuoteID = couponItemsDataPack.selectedCouponItemCompositeQuoteID,
                betsInSystem = couponItemsDataPack.betsInSystem,
                stakeData = couponItemsDataPack.stakeData,
                betChangeSettings = betChangeSettings
            )
        })

    /**
     * A present bet process replaces the stand-by state, and an empty Optional shows the stand-by
     * state. The elvis expression yields a BetInputStateVO, so BetProcess is one of its subtypes.
     * While a process is shown, stand-by changes recombine into the same process value, and
     * distinctUntilChanged drops those repeats.
     */
    fun createBetInputStateVoObservable(
        mode: BetMode,
        rxCouponItemBundles: Observable<List<CouponItemBundle>>,
        rxSelectedCouponItemCompositeQuoteID: Observable<Optional<CompositeQuoteID>>,
        rxMonetaryValuesPack: Observable<MonetaryValuesPack>,
        rxBetPlaceProcess: Observable<Optional<BetInputStateVO.BetProcess>>,
        rxIsBettingRestricted: Observable<Boolean>,
        currencyFormatter: CurrencyFormatter
    ): Observable<BetInputStateVO> =
        Observables.combineLatest(
            createBetInputStateStandByVoObservable(
                mode = mode,
                rxCouponItemBundles = rxCouponItemBundles,
                rxSelectedCouponItemCompositeQuoteID = rxSelectedCouponItemCompositeQuoteID,
                rxMonetaryValuesPack = rxMonetaryValuesPack,
                rxIsBettingRestricted = rxIsBettingRestricted,
                currencyFormatter = currencyFormatter
            ),
            rxBetPlaceProcess,
            { betInputStateStandByVo: BetInputStateVO,
                         betProcess: Optional<BetInputStateVO.BetProcess> ->
                betProcess.toNullable() ?: betInputStateStandByVo
            }
        ).distinctUntilChanged()

    /**
     * Waits for all four inputs to emit once. It then recomputes the stand-by state on every
     * change to any of them, passing the same mode and formatter each time.
     */
    private fun createBetInputStateStandByVoObservable(
        mode: BetMode,
        rxCouponItemBundles: Observable<List<CouponItemBundle>>,
        rxSelectedCouponItemCompositeQuoteID: Observable<Optional<CompositeQuoteID>>,
        rxMonetaryValuesPack: Observable<MonetaryValuesPack>,
        rxIsBettingRestricted: Observable<Boolean>,
        currencyFormatter: CurrencyFormatter
    ): Observable<BetInputStateVO> = Observables.combineLatest(
        rxCouponItemBundles,
        rxSelectedCouponItemCompositeQuoteID,
        rxMonetaryValuesPack,
        rxIsBettingRestricted,
        { couponItemBundles: List<CouponItemBundle>,
                    selectedCouponItemCompositeQuoteID: Optional<CompositeQuoteID>,
                    monetaryValuesPack: MonetaryValuesPack,
                    isBettingRestricted: Boolean ->
            val selectedCouponItemCompositeQuoteID =
                selectedCouponItemCompositeQuoteID.toNullable()

            // Both conditions are required. A selected quote id with an empty bundle list, or
            // bundles with no selection, falls through to the regular state.
            if (selectedCouponItemCompositeQuoteID != null && couponItemBundles.isNotEmpty()) {
                createSingleBetInputState(
                    mode = mode,
                    isBettingRestricted = isBettingRestricted,
                    couponItemBundles = couponItemBundles,
                    selectedCouponItemCompositeQuoteID = selectedCouponItemCompositeQuoteID,
                    limits = monetaryValuesPack.limits,
                    balance = monetaryValuesPack.balance,
                    stakeData = monetaryValuesPack.stakeData,
                    currencyFormatter = currencyFormatter
                )
            } else {
                // The regular state receives no selected quote id, so any stale selection is
                // ignored here.
                createRegularBetInputState(
                    mode = mode,
                    isBettingRestricted = isBettingRestricted,
                    couponItemBundles = couponItemBundles,
                    limits = monetaryValuesPack.limits,
                    balance = monetaryValuesPack.balance,
                    stakeData = monetaryValuesPack.stakeData,
                    currencyFormatter = currencyFormatter
                )
            }
        }
    )

}
