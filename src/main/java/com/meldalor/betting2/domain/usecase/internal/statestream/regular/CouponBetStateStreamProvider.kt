/*
 * Assembles the reactive state streams for the regular coupon screen. The constructor takes
 * observables from the coupon use case, bet settings and profile watcher and wires them into six
 * widget-state providers. create() then returns a BetStateStreams.Coupon built from their output
 * streams. The betting-disallowed provider's stream is never returned, but the carousel and input
 * providers both consume it, so it gates what those widgets show. The providers are built once per
 * instance and reused by every call to create().
 */
package com.meldalor.betting2.domain.usecase.internal.statestream.regular

import com.meldalor.betting2.domain.data.BetStateStreams
import com.meldalor.betting2.domain.usecase.ICouponStateUC
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.IPostBetSubscriptionStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.PostBetSubscriptionStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.bettingdisallowed.BettingDisallowedStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.bettingdisallowed.IBettingDisallowedStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.BetInputStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.CarouselStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.CouponBetInfoStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.CouponStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.IBetInputStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.ICarouselStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.ICouponBetInfoStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.ICouponStateProvider
import com.meldalor.data.controller.contract.IProfileController

internal class CouponBetStateStreamProvider(
    couponStateUC: ICouponStateUC,
    betSettingsProvider: IBetSettingsProvider,
    profileWatcher: IProfileController.Watcher
) {
    private val couponStateProvider: ICouponStateProvider
    private val couponBetInfoStateProvider: ICouponBetInfoStateProvider
    /**
     * Not exposed by create(); it exists so its rxBettingDisallowedState can feed the carousel and
     * input providers.
     */
    private val bettingDisallowedStateProvider: IBettingDisallowedStateProvider
    private val carouselStateProvider: ICarouselStateProvider
    private val betInputStateProvider: IBetInputStateProvider
    private val postBetSubscriptionStateProvider: IPostBetSubscriptionStateProvider

    /**
     * Assignment order matters: bettingDisallowedStateProvider must be assigned before
     * carouselStateProvider and betInputStateProvider, because both read its stream while being
     * constructed, and Kotlin rejects reading a val before assignment.
     */
    init {
        // Both coupon providers receive the bet type reduced to its type field through map, while
        // the carousel below gets the whole rxBetType emission.
        couponStateProvider = CouponStateProvider(
            rxCouponItemBundles = couponStateUC
                .couponItemsProvider
                .rxCouponItemBundles,
            rxBetType = couponStateUC
                .rxBetType
                .map { it.type }
        )
        couponBetInfoStateProvider = CouponBetInfoStateProvider(
            rxBetType = couponStateUC
                .rxBetType
                .map { it.type },
            rxCouponItemBundles = couponStateUC
                .couponItemsProvider
                .rxCouponItemBundles
        )
        // isSingleBetMode is false for the multi-item coupon; the fast-bet provider builds the
        // same class with true.
        bettingDisallowedStateProvider = BettingDisallowedStateProvider(
            isSingleBetMode = false,
            rxStakeData = couponStateUC
                .stakeDataProvider
                .rxStakeData,
            rxBetType = couponStateUC
                .rxBetType
                .map { it.type },
            rxLimits = couponStateUC
                .stakeLimitsProvider
                .rxStakeLimits,
            rxCouponItemBundles = couponStateUC
                .couponItemsProvider
                .rxCouponItemBundles,
            rxBetPlaceStatus = couponStateUC
                .betProcessProvider
                .rxBetPlaceStatus,
            profileWatcher = profileWatcher
        )
        // Coupon carousel flags: share-coupon is shown and add-to-cart hidden, the reverse of the
        // fast-bet carousel; free bets stay disallowed for the system bet type in both.
        carouselStateProvider = CarouselStateProvider(
            rxLastAcceptedCouponItems = couponStateUC
                .couponItemsProvider
                .rxUserAcceptedCouponItems,
            rxCouponUri = couponStateUC
                .couponUriProvider
                .rxCouponUri,
            rxBetType = couponStateUC.rxBetType,
            rxStakeData = couponStateUC.stakeDataProvider
                .rxStakeData,
            rxLimits = couponStateUC.stakeLimitsProvider
                .rxStakeLimits,
            rxBonusBets = couponStateUC
                .couponUpdater
                .rxBonusBets,
            rxBetSettings = betSettingsProvider.rxBetSettings,
            rxBettingDisallowedState = bettingDisallowedStateProvider
                .rxBettingDisallowedState,
            profileWatcher = profileWatcher,
            shouldShowAddToCartItem = false,
            shouldShowShareCouponItem = true,
            allowFreeBetsForSystemBetType = false
        )
        // The input state reads the whole coupon through couponProvider rather than the item
        // bundles. It also reads the same disallowed state the carousel uses, so both widgets
        // react to the same blocking conditions.
        betInputStateProvider = BetInputStateProvider(
            rxStakeData = couponStateUC
                .stakeDataProvider
                .rxStakeData,
            rxLimits = couponStateUC
                .stakeLimitsProvider
                .rxStakeLimits,
            rxCoupon = couponStateUC
                .couponProvider
                .rxCoupon,
            rxBettingDisallowedState = bettingDisallowedStateProvider
                .rxBettingDisallowedState,
            rxBetPlaceStatus = couponStateUC
                .betProcessProvider
                .rxBetPlaceStatus,
            profileWatcher = profileWatcher
        )
        // Receives the bet process and subscription providers themselves rather than single
        // streams, so it chooses which of their observables to follow.
        postBetSubscriptionStateProvider = PostBetSubscriptionStateProvider(
            betProcessProvider = couponStateUC
                .betProcessProvider,
            subscriptionProvider = couponStateUC
                .subscriptionProvider
        )
    }

    /**
     * Builds no new providers; each call wraps the streams of the providers created in init, so
     * all returned bundles share one provider graph. Unlike the fast-bet bundle, this one also
     * carries rxCarouselIsVisible and rxCouponBetInfoState.
     */
    fun create(): BetStateStreams.Coupon {
        return BetStateStreams.Coupon(
            rxCouponState = couponStateProvider
                .rxCouponState,
            rxCouponBetInfoState = couponBetInfoStateProvider
                .rxCouponBetInfoState,
            rxPostBetSubscriptionState = postBetSubscriptionStateProvider
                .rxPostBetSubscriptionState,
            rxCarouselIsVisible = carouselStateProvider
                .rxCarouselIsVisible,
            rxCarouselState = carouselStateProvider
                .rxCarouselState,
            rxInputState = betInputStateProvider
                .rxInputState
        )
    }
}
