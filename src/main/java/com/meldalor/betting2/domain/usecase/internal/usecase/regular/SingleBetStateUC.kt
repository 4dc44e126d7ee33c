/*
 * Assembles the single-bet coupon state by building a chain of providers, each fed the streams or
 * objects of providers built before it. Bet settings and the repository's user-accepted items feed
 * the bet type and the coupon updater, which feed stake data, and from these the coupon URI and
 * the coupon itself are derived. Stake limits, accepted-change handling, subscriptions and bet
 * placement then sit on top of that chain. Kotlin runs property initializers in declaration order,
 * so a provider moved above one it reads would receive null during construction.
 */
package com.meldalor.betting2.domain.usecase.internal.usecase.regular

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting2.domain.data.AugmentedBetType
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

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Locale

/**
 * Only singleBetRepository is kept as a field, because selectCouponItem reads and updates it
 * directly. Every other constructor argument is only handed to the providers built below.
 */
internal class SingleBetStateUC(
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
    cacheFactory: ICacheFactory,
) : ISingleBetStateUC {

    /**
     * The same settings instance is shared: its rxBetChangeSettings stream goes to the items
     * provider and the coupon provider, and the whole provider goes to stake data.
     */
    private val betSettingsProvider: IBetSettingsProvider =
        BetSettingsProvider(sessionWatcher, preferencesWatcher)

    /**
     * Reads coupon items from the single-bet repository under the current bet-change settings. Its
     * accepted-items stream is the common source for the bet type, the URI and the coupon.
     */
    override val couponItemsProvider: ICouponItemsProvider =
        CouponItemsProvider(singleBetRepository, betSettingsProvider.rxBetChangeSettings)

    /**
     * Empty lists are filtered out, so nothing is emitted while the coupon is empty and first()
     * cannot fail. For accepted items [A, B], only A counts, giving
     * Single(BetType.Single(A.compositeQuoteID)).
     */
    override val rxBetType: Observable<AugmentedBetType.Single> =
        couponItemsProvider.rxUserAcceptedCouponItems
            .filter { it.isNotEmpty() }
            .map { AugmentedBetType.Single(BetType.Single(it.first().compositeQuoteID)) }

    /**
     * The updater gets the bet type unwrapped to a plain BetType, so it follows the first accepted
     * item as it changes.
     */
    override val couponUpdater: ICouponUpdater =
        CouponUpdater(
            sessionWatcher,
            betController,
            couponItemsProvider,
            rxBetType.map { it.type }
        )

    /**
     * Stake data is built on the updater's results, the profile watcher and the shared bet
     * settings, with a cache from the factory.
     */
    override val stakeDataProvider: IStakeDataProvider =
        StakeDataProvider(couponUpdater, profileWatcher, betSettingsProvider, cacheFactory)

    /**
     * Combines the site base URL with the accepted items and the current stake data.
     */
    override val couponUriProvider: ICouponUriProvider =
        CouponUriProvider(
            appFeatures.siteBaseUrl,
            couponItemsProvider.rxUserAcceptedCouponItems,
            stakeDataProvider.rxStakeData
        )

    /**
     * The coupon combines the same accepted items and stake data with the bet-change settings.
     */
    override val couponProvider: ICouponProvider =
        SingleBetCouponProvider(
            couponItemsProvider.rxUserAcceptedCouponItems,
            stakeDataProvider.rxStakeData,
            betSettingsProvider.rxBetChangeSettings
        )

    /**
     * Limits are requested through the bet controller for each coupon that rxCoupon emits, with
     * session state taken from the watcher.
     */
    override val stakeLimitsProvider: IStakeLimitsProvider =
        StakeLimitsProvider(betController, sessionWatcher, couponProvider.rxCoupon)

    /**
     * Writes accepted changes back into the same repository that the items provider reads, using
     * the item bundles rather than the plain accepted list.
     */
    override val couponChangesAcceptor: ICouponChangesAcceptor =
        CouponChangesAcceptor(singleBetRepository, couponItemsProvider.rxCouponItemBundles)

    override val subscriptionProvider: ISubscriptionProvider =
        SubscriptionProvider(eventSubscriptionUC, couponSubscriptionUC, cacheFactory)

    /**
     * Declared last because it depends on stake data, items, coupon and subscriptions. The locale
     * and the session updater are used only here.
     */
    override val betProcessProvider: IBetProcessProvider =
        BetProcessProvider(
            locale,
            stakeDataProvider,
            couponItemsProvider,
            couponProvider,
            subscriptionProvider,
            betController,
            sessionUpdater
        )

    // Emits false if the item is already the only accepted one, otherwise selects it and emits true.
    override fun selectCouponItem(couponItem: CouponItem): Single<Boolean> =
        Single.fromCallable { singleBetRepository.acceptedCouponItems.map { it.lastAccepted.compositeQuoteID } == listOf(couponItem.compositeQuoteID) }
            .flatMap { isAlreadySelected ->
                if (isAlreadySelected) Single.just(false)
                else singleBetRepository.updateCouponItems(
                    listOf(couponItem),
                    CouponItemState.USER_ACCEPTED,
                    false
                ).andThen(Single.just(true))
            }

    /**
     * Merge subscribes to all four trackers at once, completes only after every one completes, and
     * fails as soon as any of them fails.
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
