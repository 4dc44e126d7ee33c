/*
 * Assembles the reactive state streams for single-bet mode out of one ISingleBetStateUC, following
 * the same construction pattern as the coupon stream provider. Each field builds a provider at
 * construction and reads the use case directly, so unlike the coupon provider no field depends on
 * another. create() combines the provider outputs with streams taken straight from the use case
 * into a BetStateStreams.Single. That bundle has a single-bet info state in place of the coupon
 * state and coupon bet info state, and has no carousel visibility stream.
 */
package com.meldalor.betting.commons.domain.usecase.internal.statestream

import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IPostBetSubscriptionStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IBetInputStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICarouselStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ISingleBetInfoStateProvider
import com.meldalor.betting.api.domain.usecase.internal.usecase.regular.ISingleBetStateUC
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess.PostBetSubscriptionStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.BetInputStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.CarouselStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.SingleBetInfoStateProvider
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider

/**
 * Only singleBetStateUC and appMetaInfo are kept as properties; the other parameters are read only
 * while the fields are initialized.
 */
internal class SingleBetStateStreamProvider(
    private val singleBetStateUC: ISingleBetStateUC,
    betSettingsProvider: IBetSettingsProvider,
    profileWatcher: IProfileController.Watcher,
    taxInfoProvider: ITaxInfoProvider,
    private val appMetaInfo: IAppMetaInfo,
    appFeatures: IAppFeatures
) {

    /**
     * Single-bet info depends only on the item bundles and the bet placement status; no bet type
     * or express quote is involved.
     */
    private val singleBetInfoStateProvider: ISingleBetInfoStateProvider = SingleBetInfoStateProvider(
        rxCouponItemBundles = singleBetStateUC.couponItemsProvider.rxCouponItemBundles,
        rxBetPlaceStatus = singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
    )

    /**
     * Single-bet mode: the carousel offers adding the item to the cart but no coupon sharing.
     */
    private val carouselStateProvider: ICarouselStateProvider = CarouselStateProvider(
        rxLastAcceptedCouponItems = singleBetStateUC.couponItemsProvider.rxLastAcceptedCouponItems,
        rxCouponUri = singleBetStateUC.couponUriProvider.rxCouponUri,
        rxBetType = singleBetStateUC.rxBetType,
        rxStakeData = singleBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = singleBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxBonusBets = singleBetStateUC.couponUpdater.rxBonusBets,
        rxBetSettings = betSettingsProvider.rxBetSettings,
        rxBettingDisallowedState = singleBetStateUC.bettingDisallowedStateProvider.rxBettingDisallowedState,
        profileWatcher = profileWatcher,
        shouldShowAddToCartItem = true,
        shouldShowShareCouponItem = false,
        allowFreeBetsForSystemBetType = appFeatures.allowBonusBetsForSystemBetType,
        appMetaInfo = appMetaInfo,
        appFeatures = appFeatures,
    )

    /**
     * Unlike coupon mode, input here reads all of couponItemsProvider's bundles rather than a
     * selected subset. Bet settings come from the use case's own betSettingsProvider, whereas the
     * carousel uses the constructor's provider. map { it } forwards every bet type value
     * unchanged. isBoundToFastBet stays false, as in coupon mode.
     */
    private val betInputStateProvider: IBetInputStateProvider = BetInputStateProvider(
        rxStakeData = singleBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = singleBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxCouponItemBundles = singleBetStateUC.couponItemsProvider.rxCouponItemBundles,
        rxCoupon = singleBetStateUC.couponProvider.rxCoupon,
        rxBettingDisallowedState = singleBetStateUC.bettingDisallowedStateProvider.rxBettingDisallowedState,
        rxBetPlaceStatus = singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
        rxCouponUpdateError = singleBetStateUC.rxCouponUpdateError,
        rxBetSettings = singleBetStateUC.betSettingsProvider.rxBetSettings,
        rxBetType = singleBetStateUC.rxBetType.map { it },
        profileWatcher = profileWatcher,
        isBoundToFastBet = false,
        taxInfoProvider = taxInfoProvider,
        rxTaxes = singleBetStateUC.couponUpdater.rxTaxes,
    )

    /**
     * Subscription state after a bet follows this use case's bet process provider and subscription
     * provider.
     */
    private val postBetSubscriptionStateProvider: IPostBetSubscriptionStateProvider = PostBetSubscriptionStateProvider(
        betProcessProvider = singleBetStateUC.betProcessProvider,
        subscriptionProvider = singleBetStateUC.subscriptionProvider,
    )

    /**
     * The same rxBetPlaceStatus stream feeds the providers and is exposed directly here. Each call
     * builds a new holder over the same provider instances.
     */
    fun create(): BetStateStreams.Single = BetStateStreams.Single(
        rxSingleBetInfoState = singleBetInfoStateProvider.rxSingleBetInfoState,
        rxBetSettingsState = singleBetStateUC.betSettingsProvider.rxBetSettingsState,
        rxCouponRestrictionState = singleBetStateUC.rxCouponRestriction,
        rxGoldBetRestrictionState = singleBetStateUC.goldBetRestrictionProvider.rxGoldBetRestriction,
        rxPostBetSubscriptionState = postBetSubscriptionStateProvider.rxPostBetSubscriptionState,
        rxCarouselState = carouselStateProvider.rxCarouselState,
        rxInputState = betInputStateProvider.rxInputState,
        rxBetPlaceStatus = singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
        rxMakeDepositState = singleBetStateUC.makeDepositStateProvider.rxMakeDepositState,
        rxComboBetAlertIsVisible = singleBetStateUC.comboBetAlertStateProvider.rxComboBetAlertIsVisible,
    )
}
