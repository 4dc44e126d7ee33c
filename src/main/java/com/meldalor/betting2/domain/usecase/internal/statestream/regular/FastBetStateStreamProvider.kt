/*
 * Assembles the reactive state streams for fast-bet mode in two bundles: a ready bundle holding
 * only the fast-bet indicator, and the full fast-bet widget set. The constructor builds every
 * provider eagerly from the fast-bet use case, bet settings and profile watcher, so either factory
 * method can be called repeatedly and in any order on the same instance. As in the coupon variant,
 * the betting-disallowed stream is never returned but drives the carousel and input providers,
 * which is why it is assigned before them.
 */
package com.meldalor.betting2.domain.usecase.internal.statestream.regular

import com.meldalor.betting2.domain.data.BetStateStreams
import com.meldalor.betting2.domain.data.FastBetIndicatorState
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.IPostBetSubscriptionStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.PostBetSubscriptionStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.bettingdisallowed.BettingDisallowedStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.bettingdisallowed.IBettingDisallowedStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.BetInputStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.CarouselStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.IBetInputStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.ICarouselStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.ISingleBetInfoStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.SingleBetInfoStateProvider
import com.meldalor.betting2.domain.usecase.internal.usecase.regular.IFastBetStateUC
import com.meldalor.core.currency.ICurrency
import com.meldalor.data.controller.contract.IProfileController

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal

internal class FastBetStateStreamProvider(
    fastBetStateUC: IFastBetStateUC,
    betSettingsProvider: IBetSettingsProvider,
    profileWatcher: IProfileController.Watcher
) {
    private val singleBetInfoStateProvider: ISingleBetInfoStateProvider
    private val bettingDisallowedStateProvider: IBettingDisallowedStateProvider
    private val carouselStateProvider: ICarouselStateProvider
    private val betInputStateProvider: IBetInputStateProvider
    private val postBetSubscriptionStateProvider: IPostBetSubscriptionStateProvider
    private val rxFastBetIndicatorState: Observable<FastBetIndicatorState>

    init {
        // Single-bet info depends only on the item bundles; unlike the coupon providers, it gets
        // no bet type.
        singleBetInfoStateProvider = SingleBetInfoStateProvider(
            rxCouponItemBundles = fastBetStateUC
                .couponItemsProvider
                .rxCouponItemBundles
        )
        // isSingleBetMode is true here; the other arguments mirror the coupon wiring but come from
        // the fast-bet use case.
        bettingDisallowedStateProvider = BettingDisallowedStateProvider(
            isSingleBetMode = true,
            rxStakeData = fastBetStateUC
                .stakeDataProvider
                .rxStakeData,
            rxBetType = fastBetStateUC
                .rxBetType
                .map { it.type },
            rxLimits = fastBetStateUC
                .stakeLimitsProvider
                .rxStakeLimits,
            rxCouponItemBundles = fastBetStateUC
                .couponItemsProvider
                .rxCouponItemBundles,
            rxBetPlaceStatus = fastBetStateUC
                .betProcessProvider
                .rxBetPlaceStatus,
            profileWatcher = profileWatcher
        )
        // Flags reversed from the coupon carousel: add-to-cart is shown and share-coupon hidden;
        // free bets stay disallowed for the system bet type.
        carouselStateProvider = CarouselStateProvider(
            rxLastAcceptedCouponItems = fastBetStateUC
                .couponItemsProvider
                .rxUserAcceptedCouponItems,
            rxCouponUri = fastBetStateUC
                .couponUriProvider
                .rxCouponUri,
            rxBetType = fastBetStateUC.rxBetType,
            rxStakeData = fastBetStateUC.stakeDataProvider
                .rxStakeData,
            rxLimits = fastBetStateUC.stakeLimitsProvider
                .rxStakeLimits,
            rxBonusBets = fastBetStateUC
                .couponUpdater
                .rxBonusBets,
            rxBetSettings = betSettingsProvider.rxBetSettings,
            rxBettingDisallowedState = bettingDisallowedStateProvider
                .rxBettingDisallowedState,
            profileWatcher = profileWatcher,
            shouldShowAddToCartItem = true,
            shouldShowShareCouponItem = false,
            allowFreeBetsForSystemBetType = false
        )
        betInputStateProvider = BetInputStateProvider(
            rxStakeData = fastBetStateUC
                .stakeDataProvider
                .rxStakeData,
            rxLimits = fastBetStateUC
                .stakeLimitsProvider
                .rxStakeLimits,
            rxCoupon = fastBetStateUC
                .couponProvider
                .rxCoupon,
            rxBettingDisallowedState = bettingDisallowedStateProvider
                .rxBettingDisallowedState,
            rxBetPlaceStatus = fastBetStateUC
                .betProcessProvider
                .rxBetPlaceStatus,
            profileWatcher = profileWatcher
        )
        postBetSubscriptionStateProvider = PostBetSubscriptionStateProvider(
            betProcessProvider = fastBetStateUC
                .betProcessProvider,
            subscriptionProvider = fastBetStateUC
                .subscriptionProvider
        )
        // combineLatest emits nothing until both the bet change settings and the currency have
        // emitted once, then re-emits on every change of either, pairing the newest stake with the
        // newest currency. The Double passes through its string form, so the BigDecimal keeps the
        // printed value: 2.5 becomes 2.5 with scale 1, and 100.0 stays 100.0 with scale 1, with
        // none of the binary error a direct BigDecimal(double) would carry. A NaN or infinite
        // stake makes the constructor throw NumberFormatException, which RxJava delivers as an
        // error that ends the stream.
        rxFastBetIndicatorState = Observables
            .combineLatest(
                betSettingsProvider
                    .rxBetChangeSettings
                    .map { it.fastBetStake },
                profileWatcher.rxCurrency
            ) { fastBetStake: Double, currency: ICurrency ->
                FastBetIndicatorState(
                    stake = BigDecimal(fastBetStake.toString()),
                    currency = currency
                )
            }
    }

    /**
     * Returns the single indicator Observable built in init, so every call hands out the same
     * instance.
     */
    fun createReadyForFastBetStreams(): BetStateStreams.ReadyForFastBet {
        return BetStateStreams.ReadyForFastBet(
            rxFastBetIndicatorState = rxFastBetIndicatorState
        )
    }

    /**
     * Compared with the coupon bundle, this one has single-bet info in place of coupon state and
     * bet info, and no carousel-visibility stream, even though the carousel provider is the same
     * class.
     */
    fun createFastBetStreams(): BetStateStreams.FastBet {
        return BetStateStreams.FastBet(
            rxSingleBetInfoState = singleBetInfoStateProvider
                .rxSingleBetInfoState,
            rxPostBetSubscriptionState = postBetSubscriptionStateProvider
                .rxPostBetSubscriptionState,
            rxCarouselState = carouselStateProvider
                .rxCarouselState,
            rxInputState = betInputStateProvider
                .rxInputState
        )
    }
}
