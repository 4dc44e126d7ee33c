/*
 * Builds the reactive UI state streams for single-bet mode by feeding the streams of one
 * ISingleBetStateUC, plus bet settings and a profile watcher, into per-widget state providers. The
 * betting-disallowed provider is built first. Its rxBettingDisallowedState is shared by the
 * carousel and input providers, so one disallowed decision gates both widgets. create() then packs
 * four of the resulting streams into a BetStateStreams.Single, and the disallowed stream is not
 * exposed directly.
 */
package com.meldalor.betting2.domain.usecase.internal.statestream.regular

import com.meldalor.betting2.domain.data.BetStateStreams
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
import com.meldalor.betting2.domain.usecase.internal.usecase.regular.ISingleBetStateUC
import com.meldalor.data.controller.contract.IProfileController

/**
 * The constructor parameters are not kept as fields; they are only read while the property
 * initializers below run, top to bottom.
 */
internal class SingleBetStateStreamProvider(
    singleBetStateUC: ISingleBetStateUC,
    betSettingsProvider: IBetSettingsProvider,
    profileWatcher: IProfileController.Watcher
) {
    private val singleBetInfoStateProvider: ISingleBetInfoStateProvider = SingleBetInfoStateProvider(
        singleBetStateUC.couponItemsProvider.rxCouponItemBundles
    )

    /**
     * This must stay declared above carouselStateProvider and betInputStateProvider, because
     * Kotlin runs property initializers in declaration order, and moving it below them would hand
     * them a not-yet-assigned field. isSingleBetMode is fixed to true here, and the bet type
     * stream is narrowed to each value's type field with map.
     */
    private val bettingDisallowedStateProvider: IBettingDisallowedStateProvider = BettingDisallowedStateProvider(
        isSingleBetMode = true,
        rxStakeData = singleBetStateUC.stakeDataProvider.rxStakeData,
        rxBetType = singleBetStateUC.rxBetType.map { it.type },
        rxLimits = singleBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxCouponItemBundles = singleBetStateUC.couponItemsProvider.rxCouponItemBundles,
        rxBetPlaceStatus = singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
        profileWatcher = profileWatcher
    )

    /**
     * Unlike the disallowed provider, this one receives the full rxBetType values, not just their
     * type field. The three boolean flags fix the carousel to show the add-to-cart item, hide the
     * share-coupon item and refuse free bets for the system bet type.
     */
    private val carouselStateProvider: ICarouselStateProvider = CarouselStateProvider(
        rxLastAcceptedCouponItems = singleBetStateUC.couponItemsProvider.rxUserAcceptedCouponItems,
        rxCouponUri = singleBetStateUC.couponUriProvider.rxCouponUri,
        rxBetType = singleBetStateUC.rxBetType,
        rxStakeData = singleBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = singleBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxBonusBets = singleBetStateUC.couponUpdater.rxBonusBets,
        rxBetSettings = betSettingsProvider.rxBetSettings,
        rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState,
        profileWatcher = profileWatcher,
        shouldShowAddToCartItem = true,
        shouldShowShareCouponItem = false,
        allowFreeBetsForSystemBetType = false
    )

    /**
     * This receives both the shared disallowed state and the raw bet place status, so the input
     * state can react to each of them separately.
     */
    private val betInputStateProvider: IBetInputStateProvider = BetInputStateProvider(
        rxStakeData = singleBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = singleBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxCoupon = singleBetStateUC.couponProvider.rxCoupon,
        rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState,
        rxBetPlaceStatus = singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
        profileWatcher = profileWatcher
    )

    private val postBetSubscriptionStateProvider: IPostBetSubscriptionStateProvider =
        PostBetSubscriptionStateProvider(
            betProcessProvider = singleBetStateUC.betProcessProvider,
            subscriptionProvider = singleBetStateUC.subscriptionProvider
        )

    /**
     * Each call wraps the providers' stream properties in a new BetStateStreams.Single, while the
     * providers themselves are created only once per instance of this class.
     */
    fun create() = BetStateStreams.Single(
        rxSingleBetInfoState = singleBetInfoStateProvider.rxSingleBetInfoState,
        rxPostBetSubscriptionState = postBetSubscriptionStateProvider.rxPostBetSubscriptionState,
        rxCarouselState = carouselStateProvider.rxCarouselState,
        rxInputState = betInputStateProvider.rxInputState
    )
}
