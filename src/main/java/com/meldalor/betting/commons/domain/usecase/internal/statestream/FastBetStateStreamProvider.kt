package com.meldalor.betting.commons.domain.usecase.internal.statestream

import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.data.FastBetIndicatorState
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IPostBetSubscriptionStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IBetInputStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICarouselStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ISingleBetInfoStateProvider
import com.meldalor.betting.api.domain.usecase.internal.usecase.regular.IFastBetStateUC
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess.PostBetSubscriptionStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.BetInputStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.CarouselStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.SingleBetInfoStateProvider
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal

/**
 * Streams of the fast bet, wired like the single-bet ones from the fast-bet use case, plus the
 * indicator shown while the app is ready for a fast bet: the fast-bet stake of the bet settings in
 * the balance currency.
 */
internal class FastBetStateStreamProvider(
    private val fastBetStateUC: IFastBetStateUC,
    betSettingsProvider: IBetSettingsProvider,
    profileWatcher: IProfileController.Watcher,
    taxInfoProvider: ITaxInfoProvider,
    private val appMetaInfo: IAppMetaInfo,
    appFeatures: IAppFeatures
) {

    private val singleBetInfoStateProvider: ISingleBetInfoStateProvider = SingleBetInfoStateProvider(
        rxCouponItemBundles = fastBetStateUC.couponItemsProvider.rxCouponItemBundles,
        rxBetPlaceStatus = fastBetStateUC.betProcessProvider.rxBetPlaceStatus,
    )

    private val carouselStateProvider: ICarouselStateProvider = CarouselStateProvider(
        rxLastAcceptedCouponItems = fastBetStateUC.couponItemsProvider.rxLastAcceptedCouponItems,
        rxCouponUri = fastBetStateUC.couponUriProvider.rxCouponUri,
        rxBetType = fastBetStateUC.rxBetType,
        rxStakeData = fastBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = fastBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxBonusBets = fastBetStateUC.couponUpdater.rxBonusBets,
        rxBetSettings = betSettingsProvider.rxBetSettings,
        rxBettingDisallowedState = fastBetStateUC.bettingDisallowedStateProvider.rxBettingDisallowedState,
        profileWatcher = profileWatcher,
        shouldShowAddToCartItem = true,
        shouldShowShareCouponItem = false,
        allowFreeBetsForSystemBetType = appFeatures.allowBonusBetsForSystemBetType,
        appMetaInfo = appMetaInfo,
        appFeatures = appFeatures,
    )

    private val betInputStateProvider: IBetInputStateProvider = BetInputStateProvider(
        rxStakeData = fastBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = fastBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxCouponItemBundles = fastBetStateUC.couponItemsProvider.rxCouponItemBundles,
        rxCoupon = fastBetStateUC.couponProvider.rxCoupon,
        rxBettingDisallowedState = fastBetStateUC.bettingDisallowedStateProvider.rxBettingDisallowedState,
        rxBetPlaceStatus = fastBetStateUC.betProcessProvider.rxBetPlaceStatus,
        rxCouponUpdateError = fastBetStateUC.rxCouponUpdateError,
        rxBetSettings = fastBetStateUC.betSettingsProvider.rxBetSettings,
        rxBetType = fastBetStateUC.rxBetType.map { it },
        profileWatcher = profileWatcher,
        isBoundToFastBet = true,
        taxInfoProvider = taxInfoProvider,
        rxTaxes = fastBetStateUC.couponUpdater.rxTaxes,
    )

    private val postBetSubscriptionStateProvider: IPostBetSubscriptionStateProvider = PostBetSubscriptionStateProvider(
        betProcessProvider = fastBetStateUC.betProcessProvider,
        subscriptionProvider = fastBetStateUC.subscriptionProvider,
    )

    /**
     * Emits once both the settings and the currency are known; with fast bet disabled the stake
     * last set for it is shown, or zero.
     */
    private val rxFastBetIndicatorState: Observable<FastBetIndicatorState> =
        Observables.combineLatest(
            betSettingsProvider.rxBetChangeSettings.map { settings ->
                when (val fastBetSettings = settings.fastBetSettings) {
                    is BetChangeSettings.FastBetSettings.Enabled -> fastBetSettings.stake
                    is BetChangeSettings.FastBetSettings.Disabled -> fastBetSettings.stake ?: BigDecimal.ZERO
                }
            },
            profileWatcher.rxCurrency
        ) { stake: BigDecimal, currency: ICurrency ->
            FastBetIndicatorState(stake = stake, currency = currency)
        }

    fun createReadyForFastBetStreams(): BetStateStreams.ReadyForFastBet = BetStateStreams.ReadyForFastBet(
        rxFastBetIndicatorState = rxFastBetIndicatorState
    )

    fun createFastBetStreams(): BetStateStreams.FastBet = BetStateStreams.FastBet(
        rxSingleBetInfoState = singleBetInfoStateProvider.rxSingleBetInfoState,
        rxBetSettingsState = fastBetStateUC.betSettingsProvider.rxBetSettingsState,
        rxCouponRestrictionState = fastBetStateUC.rxCouponRestriction,
        rxGoldBetRestrictionState = fastBetStateUC.goldBetRestrictionProvider.rxGoldBetRestriction,
        rxPostBetSubscriptionState = postBetSubscriptionStateProvider.rxPostBetSubscriptionState,
        rxCarouselState = carouselStateProvider.rxCarouselState,
        rxInputState = betInputStateProvider.rxInputState,
        rxBetPlaceStatus = fastBetStateUC.betProcessProvider.rxBetPlaceStatus,
        rxMakeDepositState = fastBetStateUC.makeDepositStateProvider.rxMakeDepositState,
    )
}
