/*
 * Builds and connects the providers that hold the state of a one-selection fast bet, and places
 * such a bet in one call. The constructor arguments are used while the properties are initialised.
 * Each provider is built from streams of the ones declared before it, so accepted items feed the
 * bet type, which feeds the updater, stake data, coupon and limits in turn. performFastBet resets
 * status, marks the item accepted and stores the stake, then places a bet on a coupon built from
 * that item. trackCouponChanges merges the tracking work of four providers into one Completable.
 */
package com.meldalor.betting2.domain.usecase.internal.usecase.regular

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting2.domain.data.AugmentedBetType
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.BetUcUtil
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.BetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.BetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponChangesAcceptor
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponItemsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponUpdater
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponUriProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.SingleBetCouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.limits.StakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.stake.StakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.SubscriptionProvider
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.jakewharton.rx.replayingShare
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Locale

/**
 * Only the repository is kept as a field, because performFastBet writes to it after construction;
 * every other constructor argument is used only by the property initialisers below.
 */
internal class FastBetStateUC(
    locale: Locale,
    appFeatures: AppFeatures,
    private val singleBetRepository: ICouponRepository,
    betController: IBetController,
    sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    profileWatcher: IProfileController.Watcher,
    preferencesWatcher: IPreferencesController.Watcher,
    eventSubscriptionUC: IEventSubscriptionUC,
    couponSubscriptionUC: ICouponSubscriptionUC,
    cacheFactory: ICacheFactory
) : IFastBetStateUC {
    /**
     * Built from the session and preferences watchers; its rxBetChangeSettings stream feeds the
     * items and coupon providers, while performFastBet reads its current betSettings snapshot
     * directly.
     */
    private val betSettingsProvider: IBetSettingsProvider = BetSettingsProvider(
        sessionWatcher = sessionWatcher,
        preferencesWatcher = preferencesWatcher
    )

    override val couponItemsProvider: ICouponItemsProvider = CouponItemsProvider(
        repository = singleBetRepository,
        rxBetChangeSettings = betSettingsProvider.rxBetChangeSettings
    )

    /**
     * Derives the bet type from the first accepted item only: for accepted items [A, B] it emits
     * Single(A.compositeQuoteID). Empty lists are dropped, so the last non-empty type stays
     * current, and replayingShare keeps one upstream subscription and replays the latest type to
     * late subscribers. It must stay above couponUpdater, since Kotlin runs property initialisers
     * in declaration order and an earlier use would see null.
     */
    override val rxBetType: Observable<AugmentedBetType.Single> =
        couponItemsProvider.rxUserAcceptedCouponItems
            .filter { lastAcceptedCouponItems ->
                lastAcceptedCouponItems.isNotEmpty()
            }
            .map { lastAcceptedCouponItems ->
                AugmentedBetType.Single(
                    type = BetType.Single(
                        lastAcceptedCouponItems.first().compositeQuoteID
                    )
                )
            }
            .replayingShare()

    /**
     * Gets only the inner BetType, unwrapped from each augmented emission.
     */
    override val couponUpdater: ICouponUpdater = CouponUpdater(
        sessionWatcher = sessionWatcher,
        betController = betController,
        couponItemsProvider = couponItemsProvider,
        rxBetType = rxBetType.map(AugmentedBetType.Single::type)
    )

    /**
     * Needs couponUpdater already built; its rxStakeData stream is then shared by the URI and
     * coupon providers, and performFastBet writes the fast bet stake into it.
     */
    override val stakeDataProvider: IStakeDataProvider = StakeDataProvider(
        couponUpdater = couponUpdater,
        profileWatcher = profileWatcher,
        betSettingsProvider = betSettingsProvider,
        cacheFactory = cacheFactory
    )

    /**
     * Combines the accepted items and stake data with the site base URL from app features.
     */
    override val couponUriProvider: ICouponUriProvider = CouponUriProvider(
        domain = appFeatures.siteBaseUrl,
        rxUserAcceptedCouponItems = couponItemsProvider.rxUserAcceptedCouponItems,
        rxStakeData = stakeDataProvider.rxStakeData
    )

    /**
     * Builds the coupon stream from items, stake and settings; stakeLimitsProvider reads its
     * rxCoupon, so this must stay above it.
     */
    override val couponProvider: ICouponProvider = SingleBetCouponProvider(
        rxUserAcceptedCouponItems = couponItemsProvider.rxUserAcceptedCouponItems,
        rxStakeData = stakeDataProvider.rxStakeData,
        rxBetChangeSettings = betSettingsProvider.rxBetChangeSettings
    )

    override val stakeLimitsProvider: IStakeLimitsProvider = StakeLimitsProvider(
        betController = betController,
        sessionWatcher = sessionWatcher,
        rxCoupon = couponProvider.rxCoupon
    )

    /**
     * Uses the same repository instance as couponItemsProvider and reads that provider's item
     * bundles.
     */
    override val couponChangesAcceptor: ICouponChangesAcceptor = CouponChangesAcceptor(
        repository = singleBetRepository,
        rxCouponItemBundles = couponItemsProvider.rxCouponItemBundles
    )

    override val subscriptionProvider: ISubscriptionProvider = SubscriptionProvider(
        eventSubscriptionUC = eventSubscriptionUC,
        couponSubscriptionUC = couponSubscriptionUC,
        cacheFactory = cacheFactory
    )

    /**
     * Declared last because it depends on the stake, items, coupon and subscription providers;
     * performFastBet uses it to reset status and place the bet.
     */
    override val betProcessProvider: IBetProcessProvider = BetProcessProvider(
        locale = locale,
        stakeDataProvider = stakeDataProvider,
        couponItemsProvider = couponItemsProvider,
        couponProvider = couponProvider,
        subscriptionProvider = subscriptionProvider,
        betController = betController,
        sessionUpdater = sessionUpdater
    )

    /**
     * The final stake and the coupon are fixed when this method is called, from the betSettings
     * snapshot at that moment, not when the returned Completable is subscribed. With a null
     * stakeValue and a configured fast bet stake of 50, the bet uses 50.
     */
    override fun performFastBet(couponItem: CouponItem, stakeValue: BigDecimal?): Completable {
        // Falls back to the configured fast bet stake, then to zero
        val finalStakeValue: BigDecimal = stakeValue
            ?: betSettingsProvider.betSettings?.betChangeSettings?.fastBetStake?.let(BigDecimal::valueOf)
            ?: BigDecimal.ZERO
        // The coupon is built directly from the single item rather than read from
        // couponProvider.rxCoupon, so the placed coupon does not depend on that stream having
        // caught up with the repository update below.
        val coupon = BetUcUtil.createCoupon(
            couponItems = listOf(couponItem),
            betType = BetType.Single(couponItem.compositeQuoteID),
            stakeData = StakeData.Monetary(stake = finalStakeValue, source = BetInputSource.Monetary.FastBet),
            betChangeSettings = betSettingsProvider.betSettings?.betChangeSettings
        )
        // resetStatus and updateCouponItems are called while this list is built, whereas
        // fromCallable defers setFastBetStakeValue until subscription. Completable.merge
        // subscribes to all three together, so no order among them is guaranteed.
        val updateCompletables = listOf(
            betProcessProvider.resetStatus(),
            singleBetRepository.updateCouponItems(
                couponItems = listOf(couponItem),
                state = CouponItemState.USER_ACCEPTED,
                allowPartialUpdate = false
            ),
            Completable.fromCallable { stakeDataProvider.setFastBetStakeValue(finalStakeValue) }
        )

        // andThen subscribes to placeBet only after all three updates complete; if any of them
        // fails, merge ends with that error and the bet is never placed.
        return Completable
            .merge(updateCompletables)
            .andThen(betProcessProvider.placeBet(coupon, listOf(couponItem)))
    }

    /**
     * All four tracking Completables are subscribed at once; the result completes only when every
     * one completes and fails as soon as any one fails.
     */
    override fun trackCouponChanges(): Completable =
        Completable.merge(
            listOf(
                couponItemsProvider.trackCouponChanges(),
                couponProvider.trackCouponChanges(),
                couponUriProvider.trackCouponChanges(),
                stakeDataProvider.trackCouponChanges()
            )
        )
}
