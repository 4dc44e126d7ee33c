/*
 * Assembles the reactive state streams for the coupon betting screen out of one ICouponStateUC. At
 * construction, each private field builds one widget-state provider by feeding it selected streams
 * from the use case, plus the bet settings provider, profile watcher, tax info provider and app
 * features. create() then bundles the outputs of those providers, together with streams read
 * straight from the use case, into a BetStateStreams.Coupon. Field order matters here:
 * couponBetInfoStateProvider reads couponStateProvider.rxCouponState, so couponStateProvider must
 * be initialized first.
 */
package com.meldalor.betting.commons.domain.usecase.internal.statestream

import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.usecase.ICouponStateUC
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IPostBetSubscriptionStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IBetInputStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICarouselStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICouponBetInfoStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICouponStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess.PostBetSubscriptionStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.BetInputStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.CarouselStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.CouponBetInfoStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.CouponStateProvider
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider

/**
 * Only couponStateUC and appMetaInfo are kept as properties; betSettingsProvider, profileWatcher,
 * taxInfoProvider and appFeatures are read only while the fields below are initialized.
 */
internal class CouponBetStateStreamProvider(
    private val couponStateUC: ICouponStateUC,
    betSettingsProvider: IBetSettingsProvider,
    profileWatcher: IProfileController.Watcher,
    taxInfoProvider: ITaxInfoProvider,
    private val appMetaInfo: IAppMetaInfo,
    appFeatures: IAppFeatures
) {

    /**
     * This provider and couponBetInfoStateProvider get the bet type mapped to its type member. The
     * carousel and input providers get the unmapped rxBetType stream instead.
     */
    private val couponStateProvider: ICouponStateProvider = CouponStateProvider(
        rxCouponItemBundles = couponStateUC.couponItemsProvider.rxCouponItemBundles,
        rxBetType = couponStateUC.rxBetType.map { it.type },
        rxBetPlaceStatus = couponStateUC.betProcessProvider.rxBetPlaceStatus,
    )

    /**
     * Kotlin initializes properties in declaration order, so couponStateProvider above is already
     * built when this line reads its rxCouponState. Moving this field above it would read a
     * not-yet-assigned field during construction.
     */
    private val couponBetInfoStateProvider: ICouponBetInfoStateProvider = CouponBetInfoStateProvider(
        rxBetType = couponStateUC.rxBetType.map { it.type },
        rxCouponState = couponStateProvider.rxCouponState,
        rxExpressQuote = couponStateUC.couponExpressQuoteProvider.rxExpressAggregateQuote,
    )

    /**
     * Coupon mode: the carousel offers sharing the coupon but no add-to-cart item. The single-bet
     * provider passes the opposite flags.
     */
    private val carouselStateProvider: ICarouselStateProvider = CarouselStateProvider(
        rxLastAcceptedCouponItems = couponStateUC.couponItemsProvider.rxLastAcceptedCouponItems,
        rxCouponUri = couponStateUC.couponUriProvider.rxCouponUri,
        rxBetType = couponStateUC.rxBetType,
        rxStakeData = couponStateUC.stakeDataProvider.rxStakeData,
        rxLimits = couponStateUC.stakeLimitsProvider.rxStakeLimits,
        rxBonusBets = couponStateUC.couponUpdater.rxBonusBets,
        rxBetSettings = betSettingsProvider.rxBetSettings,
        rxBettingDisallowedState = couponStateUC.bettingDisallowedStateProvider.rxBettingDisallowedState,
        profileWatcher = profileWatcher,
        shouldShowAddToCartItem = false,
        shouldShowShareCouponItem = true,
        allowFreeBetsForSystemBetType = appFeatures.allowBonusBetsForSystemBetType,
        appMetaInfo = appMetaInfo,
        appFeatures = appFeatures,
    )

    /**
     * Input state reads rxSelectedCouponItemBundles rather than the full couponItemsProvider
     * bundles, and takes bet settings from the use case's own betSettingsProvider. The carousel
     * above uses the betSettingsProvider passed to the constructor instead. isBoundToFastBet is
     * false because this input belongs to the coupon screen.
     */
    private val betInputStateProvider: IBetInputStateProvider = BetInputStateProvider(
        rxStakeData = couponStateUC.stakeDataProvider.rxStakeData,
        rxLimits = couponStateUC.stakeLimitsProvider.rxStakeLimits,
        rxCouponItemBundles = couponStateUC.rxSelectedCouponItemBundles,
        rxCoupon = couponStateUC.couponProvider.rxCoupon,
        rxBettingDisallowedState = couponStateUC.bettingDisallowedStateProvider.rxBettingDisallowedState,
        rxBetPlaceStatus = couponStateUC.betProcessProvider.rxBetPlaceStatus,
        rxCouponUpdateError = couponStateUC.rxCouponUpdateError,
        rxBetSettings = couponStateUC.betSettingsProvider.rxBetSettings,
        rxBetType = couponStateUC.rxBetType,
        profileWatcher = profileWatcher,
        isBoundToFastBet = false,
        taxInfoProvider = taxInfoProvider,
        rxTaxes = couponStateUC.couponUpdater.rxTaxes,
    )

    /**
     * Post-bet subscription state is derived from the use case's bet process provider and
     * subscription provider, so it follows the same rxBetPlaceStatus source as the other
     * providers.
     */
    private val postBetSubscriptionStateProvider: IPostBetSubscriptionStateProvider = PostBetSubscriptionStateProvider(
        betProcessProvider = couponStateUC.betProcessProvider,
        subscriptionProvider = couponStateUC.subscriptionProvider,
    )

    /**
     * The same rxBetPlaceStatus stream is both fed into the providers and exposed directly. Unlike
     * the single-bet set, this one also carries rxCarouselIsVisible and the coupon-level
     * rxCouponState and rxCouponBetInfoState. Each call builds a new holder over the same provider
     * instances.
     */
    fun create(): BetStateStreams.Coupon = BetStateStreams.Coupon(
        rxCouponState = couponStateProvider.rxCouponState,
        rxBetSettingsState = couponStateUC.betSettingsProvider.rxBetSettingsState,
        rxCouponRestrictionState = couponStateUC.rxCouponRestriction,
        rxGoldBetRestrictionState = couponStateUC.goldBetRestrictionProvider.rxGoldBetRestriction,
        rxCouponBetInfoState = couponBetInfoStateProvider.rxCouponBetInfoState,
        rxPostBetSubscriptionState = postBetSubscriptionStateProvider.rxPostBetSubscriptionState,
        rxCarouselIsVisible = carouselStateProvider.rxCarouselIsVisible,
        rxCarouselState = carouselStateProvider.rxCarouselState,
        rxInputState = betInputStateProvider.rxInputState,
        rxBetPlaceStatus = couponStateUC.betProcessProvider.rxBetPlaceStatus,
        rxMakeDepositState = couponStateUC.makeDepositStateProvider.rxMakeDepositState,
        rxComboBetAlertIsVisible = couponStateUC.comboBetAlertStateProvider.rxComboBetAlertIsVisible,
    )
}
