/*
 * Holds the bet slip state by wiring the coupon repository, bet controller, session and profile
 * watchers into a chain of providers, each fed by streams exposed by the providers built before
 * it. The user's bet type choice sits in a relay and is combined with the accepted item count to
 * give the shared rxBetType, which feeds the updater and the coupon provider. The public
 * operations read the current streams once, then either push a new bet type choice or change
 * repository contents. trackCouponChanges merges the providers' own tracking into one Completable.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting2.domain.data.AugmentedBetType
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.domain.usecase.internal.couponshare.CouponUriDecoder
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.BetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.BetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CartCouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponChangesAcceptor
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponItemsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponUpdater
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.CouponUriProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.limits.StakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.stake.StakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.SubscriptionProvider
import com.meldalor.coupon.domain.adapter.EventAdapter
import com.meldalor.coupon.domain.adapter.QuoteAdapter
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import timber.log.Timber

import java.util.Locale

/**
 * Every provider is created eagerly in the constructor, so building this class builds the whole
 * provider graph at once.
 */
class CouponStateUC(
    locale: Locale,
    appFeatures: AppFeatures,
    private val cartRepository: ICouponRepository,
    private val betController: IBetController,
    sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    profileWatcher: IProfileController.Watcher,
    preferencesWatcher: IPreferencesController.Watcher,
    eventSubscriptionUC: IEventSubscriptionUC,
    couponSubscriptionUC: ICouponSubscriptionUC,
    cacheFactory: ICacheFactory
) : ICouponStateUC {

    /**
     * A BehaviorRelay replays its latest value to new subscribers and starts as Express, so
     * rxBetType has a choice as soon as the item count first emits.
     */
    private val rxBetTypeChoice: Relay<AugmentedBetType> =
        BehaviorRelay.createDefault<AugmentedBetType>(AugmentedBetType.Express(BetType.Express))

    /**
     * combineLatest emits only after both sources have emitted, and it recomputes on each change
     * of either one. For example, a System choice of 4 with 3 accepted items gives 2. The clamp
     * only changes the emitted value, never the stored choice. replayingShare keeps one upstream
     * subscription and hands the last value to late subscribers.
     */
    override val rxBetType: Observable<AugmentedBetType> = Observables.combineLatest(
        cartRepository.rxAcceptedCouponItemsCount, rxBetTypeChoice
    ) { couponSize, betType ->
        when (betType) {
            is AugmentedBetType.Single, is AugmentedBetType.Express -> betType
            is AugmentedBetType.System -> {
                // A system bet may hold at most one bet fewer than the coupon has
                AugmentedBetType.System(
                    betType.type.copy(
                        betType.type.betsInSystem.coerceAtMost(couponSize - 1)
                    ),
                    betType.isInSystemSelectionMode
                )
            }
        }
    }.distinctUntilChanged().replayingShare()

    /**
     * One settings instance is shared by the items, stake data and coupon providers, so they all
     * see the same bet change settings.
     */
    private val betSettingsProvider: IBetSettingsProvider = BetSettingsProvider(sessionWatcher, preferencesWatcher)

    override val couponItemsProvider: ICouponItemsProvider = CouponItemsProvider(
        cartRepository, betSettingsProvider.rxBetChangeSettings
    )

    /**
     * Kotlin runs property initializers in declaration order, and each provider here reads
     * providers declared above it. If a declaration is moved above one of its dependencies, it
     * would receive null during construction.
     */
    override val couponUpdater: ICouponUpdater = CouponUpdater(
        sessionWatcher, betController, couponItemsProvider, rxBetType.map(CouponStateUCCouponUpdaterClosure)
    )

    override val stakeDataProvider: IStakeDataProvider = StakeDataProvider(
        couponUpdater, profileWatcher, betSettingsProvider, cacheFactory
    )

    override val couponProvider: ICouponProvider = CartCouponProvider(
        couponItemsProvider.rxUserAcceptedCouponItems,
        stakeDataProvider.rxStakeData,
        rxBetType.map(CouponStateUCCouponProviderClosure),
        betSettingsProvider.rxBetChangeSettings
    )

    override val stakeLimitsProvider: IStakeLimitsProvider = StakeLimitsProvider(
        betController, sessionWatcher, couponProvider.rxCoupon
    )

    override val couponUriProvider: ICouponUriProvider = CouponUriProvider(
        appFeatures.siteBaseUrl, couponItemsProvider.rxUserAcceptedCouponItems,
        stakeDataProvider.rxStakeData
    )

    override val couponChangesAcceptor: ICouponChangesAcceptor = CouponChangesAcceptor(
        cartRepository, couponItemsProvider.rxCouponItemBundles
    )

    override val subscriptionProvider: ISubscriptionProvider = SubscriptionProvider(
        eventSubscriptionUC, couponSubscriptionUC, cacheFactory
    )

    override val betProcessProvider: IBetProcessProvider = BetProcessProvider(
        locale, stakeDataProvider, couponItemsProvider, couponProvider, subscriptionProvider,
        betController, sessionUpdater
    )

    /**
     * Takes the accepted items once. Exactly one item gives a Single keyed by that item's
     * compositeQuoteID. Any other count, including zero, gives Express.
     */
    override fun resetBetType(): Completable {
        return couponItemsProvider.rxUserAcceptedCouponItems.firstOrError().flatMapCompletable {
            selectBetType(
                if (it.size == 1) BetType.Single(it.first().compositeQuoteID)
                else BetType.Express
            )
        }
    }

    override fun selectBetType(betType: BetType): Completable {
        // Reads the current derived type once, maps it through the closure with the requested
        // type, and stores the result in the relay only after that succeeds. ignoreElement drops
        // the value, so callers only learn of completion or error.
        return rxBetType.firstOrError().map(CouponStateUCSelectBetTypeClosure(betType)).doAfterSuccess {
            rxBetTypeChoice.accept(it)
        }.ignoreElement()
    }

    /**
     * Keeps the current type while it is still valid for the accepted items and otherwise falls
     * back to resetBetType. The check reads one combined snapshot of both streams.
     */
    override fun adjustBetType(): Completable {
        return Observables.combineLatest(rxBetType, couponItemsProvider.rxUserAcceptedCouponItems).firstOrError()
            .flatMapCompletable { (betType, couponItems) ->
                when (betType) {
                    is AugmentedBetType.System -> {
                        // With only 2 items, a System bet is dropped and the reset gives Express.
                        if (couponItems.size >= 3) Completable.complete()
                        else resetBetType()
                    }
                    is AugmentedBetType.Express -> {
                        // With 1 item, Express is dropped and the reset gives a Single on that
                        // item. With 0 items, the reset gives Express again.
                        if (couponItems.size >= 2) Completable.complete()
                        else resetBetType()
                    }
                    is AugmentedBetType.Single -> {
                        // A Single stays valid only while its own item is still among the accepted
                        // items. Otherwise, the reset picks a type from whatever items remain.
                        if (couponItems.any { it.compositeQuoteID == betType.type.couponItemId }) Completable.complete()
                        else resetBetType()
                    }
                }
            }
    }

    /**
     * The closure's result for the blocked items is handed to the repository for removal. Any
     * error from either step ends the Completable.
     */
    override fun clearAllBlockedCouponItems(): Completable =
        couponItemsProvider.allBlockedCouponItems.map(CouponStateUCClearAllBlockedCouponItemsClosure)
            .flatMapCompletable {
                cartRepository.removeCouponItems(it)
            }

    /**
     * Follows the same flow as clearAllBlockedCouponItems, but for items the provider reports as
     * removed.
     */
    override fun clearAllRemovedCouponItems(): Completable =
        couponItemsProvider.allRemovedCouponItems.map(CouponStateUCClearAllRemovedCouponItemsClosure)
            .flatMapCompletable {
                cartRepository.removeCouponItems(it)
            }

    /**
     * Emits false when the bet slip info has no bets, or when every decoded bet is for a finished
     * event or a removed quote. Otherwise it stores the rest as USER_ACCEPTED and emits true.
     * doOnError only logs, so the error still reaches the subscriber.
     */
    override fun buildCouponFromUrlSegment(couponSegment: String): Single<Boolean> {
        // fromCallable defers decoding until subscription and turns a decoder exception into an
        // error of the Single instead of a throw at call time.
        return Single.fromCallable {
            CouponUriDecoder().decodeCouponSegment(couponSegment)
        }.flatMap {
            betController.betSlipInfo(it)
        }.flatMap { res ->
            with(res.dataOrNull?.bets) {
                when {
                    // A missing data object and a missing bets list both give null through the
                    // safe calls, so both end as false.
                    this == null -> Single.just(false)
                    else -> {
                        val couponItemCreator = CouponItemCreator(EventAdapter(), QuoteAdapter())
                        val couponItems = map {
                            // Every item built from a shared link is marked with
                            // BetSource.Referral.
                            couponItemCreator.createCouponItem(it, it, BetSource.Referral)
                        }.filterNot {
                            it.isEventFinished || it.isQuoteRemoved
                        }
                        when {
                            // An empty result after filtering skips the repository write entirely.
                            couponItems.isEmpty() -> Single.just(false)
                            else -> cartRepository.updateCouponItems(
                                couponItems, CouponItemState.USER_ACCEPTED, false
                            ).andThen(Single.just(true))
                        }
                    }
                }
            }
        }.doOnError { Timber.e(it) }
    }

    override fun trackCouponChanges(): Completable {
        // Completable.merge subscribes to all four trackers at once. It completes only after all
        // of them complete, and the first error ends the merged Completable and disposes the rest.
        return Completable.merge(
            listOf(
                couponItemsProvider.trackCouponChanges(),
                couponProvider.trackCouponChanges(),
                couponUriProvider.trackCouponChanges(),
                stakeDataProvider.trackCouponChanges()
            )
        )
    }
}
