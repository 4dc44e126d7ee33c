/*
 * Keeps the state of the cart coupon. It builds a chain of providers that share one repository,
 * one bet-type stream and three state relays, and exposes bet-type selection and the merging of
 * server update results. The selected bet type lives in a cache-backed store. Every write or clear
 * of it is followed by a signal on rxBetTypeChanged, so rxBetType reads the store again. The
 * providers are built in field-initializer order, each taking streams from those built before it.
 * updateCouponItems is handed to CouponUpdater as a callback, so server responses come back here
 * and are written to the repository in fixed sequential steps.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.usecase.ICouponStateUC
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.domain.usecase.internal.data.CouponUpdateResult
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.bettingdisallowed.IBettingDisallowedStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponExpressQuoteProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponSelectedBetTypeProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.goldbet.IGoldBetRestrictionProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.makedeposit.IMakeDepositStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IComboBetAlertStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemCreator
import com.meldalor.betting.commons.domain.usecase.internal.couponshare.CouponUriDecoder
import com.meldalor.betting.commons.domain.usecase.internal.limits.StakeLimitsProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess.BetProcessProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.bettingdisallowed.BettingDisallowedStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CartCouponProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponChangesAcceptor
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponExpressQuoteProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponItemsProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponSelectedBetTypeProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponUpdater
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponUriProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.goldbet.GoldBetRestrictionProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.makedeposit.MakeDepositStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.stake.StakeDataProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.ComboBetAlertStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.subscription.SubscriptionProvider
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.api.domain.data.BetSource.Unknown
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.meldalor.coupon.commons.domain.adapter.EventAdapter
import com.meldalor.coupon.commons.domain.adapter.QuoteAdapter
import com.meldalor.coupon.commons.network.data.BetDTO
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.fromAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Properties initialize top to bottom, so a provider can only receive providers declared above it;
 * moving a declaration below its consumer would pass an uninitialized null at construction. The
 * AtomicBoolean is supplied from outside and only set here, just before restriction-free items are
 * written.
 */
class CouponStateUC(
    localeManager: ILocaleManager,
    runtimeData: RuntimeData,
    appFeatures: IAppFeatures,
    override val betSettingsProvider: IBetSettingsProvider,
    private val cartRepository: ICouponRepository,
    private val betController: IBetController,
    sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    profileWatcher: IProfileController.Watcher,
    profileConsumer: IProfileController.Consumer,
    eventSubscriptionUC: IEventSubscriptionUC,
    couponSubscriptionUC: ICouponSubscriptionUC,
    cacheFactory: ICacheFactory,
    contentRepository: IContentRepositoryRx,
    analyticsController: IAnalyticsController,
    currencyFactory: ICurrencyFactory,
    private val shouldSkipNextCouponItemAddNotification: AtomicBoolean,
    onboardingController: IOnboardingController
) : ICouponStateUC {

    /**
     * Each relay starts at None so a new subscriber gets an empty value at once. Restriction and
     * rejection are handed to CouponUpdater and BettingDisallowedStateProvider, while the update
     * error is only written in updateCouponItems.
     */
    override val rxCouponRestriction: Relay<Optional<CouponRestriction>> = BehaviorRelay.createDefault(None)
    override val rxCouponRejection: Relay<Optional<CouponRejection>> = BehaviorRelay.createDefault(None)
    override val rxCouponUpdateError: Relay<Optional<CouponUpdateError>> = BehaviorRelay.createDefault(None)

    /**
     * Holds the user's chosen bet type across the cache factory's storage; selectBetType writes
     * it, while buildCouponFromUrlSegment and resetSelectedCouponBetType clear it.
     */
    private val couponSelectedBetTypeProvider: ICouponSelectedBetTypeProvider =
        CouponSelectedBetTypeProvider(cacheFactory)
    /**
     * Carries no data: each Unit only tells rxBetType to run readSelectedAugmentedBetType again,
     * and the startWith above ensures one read on first subscription.
     */
    private val rxBetTypeChanged = PublishRelay.create<Unit>()

    // Re-reads the stored bet type on every change notification and on accepted items changes
    override val rxBetType: Observable<AugmentedBetType> = Observable.combineLatest(
        cartRepository.rxAcceptedCouponItems,
        rxBetTypeChanged.startWith(Unit).switchMapSingle { couponSelectedBetTypeProvider.readSelectedAugmentedBetType() },
        CouponStateUCCombineLatest<Any, Any, AugmentedBetType>()
    )
        .distinctUntilChanged()
        .replayingShare()

    /**
     * Built before every other provider because most of them take one of its item streams
     * (bundles, user-accepted or last-accepted items).
     */
    override val couponItemsProvider: ICouponItemsProvider = CouponItemsProvider(
        cartRepository,
        betSettingsProvider.rxBetChangeSettings
    )

    override val comboBetAlertStateProvider: IComboBetAlertStateProvider = ComboBetAlertStateProvider(
        couponItemsProvider.rxCouponItemBundles, onboardingController
    )

    /**
     * Receives ::updateCouponItems as a callback, so results of its server requests are merged by
     * this class; the map strips AugmentedBetType down to the plain BetType.
     */
    override val couponUpdater: ICouponUpdater = CouponUpdater(
        betController,
        couponItemsProvider,
        rxBetType.map { it.type },
        rxCouponRestriction,
        rxCouponRejection,
        ::updateCouponItems
    )

    /**
     * Combines the item bundles with the express coefficient produced by couponUpdater, which is
     * why it is declared after the updater.
     */
    override val couponExpressQuoteProvider: ICouponExpressQuoteProvider =
        CouponExpressQuoteProvider(
            couponItemsProvider.rxCouponItemBundles,
            couponUpdater.rxExpressCoefficient,
            cacheFactory
        )

    /**
     * Takes the whole couponUpdater rather than one of its streams, and its rxStakeData then feeds
     * the coupon, URI, betting-disallowed and deposit providers below.
     */
    override val stakeDataProvider: IStakeDataProvider = StakeDataProvider(
        couponUpdater,
        profileWatcher,
        betSettingsProvider,
        cacheFactory
    )

    /**
     * Depends on stakeDataProvider.rxStakeData, so it must stay after stakeDataProvider.
     */
    override val couponProvider: ICouponProvider = CartCouponProvider(
        couponItemsProvider.rxUserAcceptedCouponItems,
        stakeDataProvider.rxStakeData,
        rxBetType.map { it.type },
        betSettingsProvider.rxBetChangeSettings
    )

    /**
     * Works on last-accepted items, unlike couponProvider and couponUriProvider, which read
     * user-accepted items; its rxStakeLimits is consumed by the gold-bet, betting-disallowed and
     * deposit providers.
     */
    override val stakeLimitsProvider: IStakeLimitsProvider = StakeLimitsProvider(
        betController,
        sessionWatcher,
        profileWatcher,
        couponItemsProvider.rxLastAcceptedCouponItems,
        rxBetType.map { it.type },
        runtimeData,
        contentRepository,
        currencyFactory,
        appFeatures
    )

    /**
     * Takes the whole stake limits provider, so it must follow it.
     */
    override val goldBetRestrictionProvider: IGoldBetRestrictionProvider = GoldBetRestrictionProvider(
        stakeLimitsProvider,
        contentRepository
    )

    /**
     * Builds a shareable coupon link from the site base URL, the user-accepted items and the stake
     * data.
     */
    override val couponUriProvider: ICouponUriProvider = CouponUriProvider(
        appFeatures.siteBaseUrl,
        couponItemsProvider.rxUserAcceptedCouponItems,
        stakeDataProvider.rxStakeData
    )

    /**
     * Gets the same repository and bundle stream as the rest of the graph, so accepting changes is
     * seen by every provider reading the repository.
     */
    override val couponChangesAcceptor: ICouponChangesAcceptor = CouponChangesAcceptor(
        cartRepository,
        couponItemsProvider.rxCouponItemBundles
    )

    override val subscriptionProvider: ISubscriptionProvider =
        SubscriptionProvider(
            eventSubscriptionUC,
            couponSubscriptionUC,
            cacheFactory
        )

    /**
     * Needs stake, item, coupon and subscription providers, and its rxBetPlaceStatus is read by
     * bettingDisallowedStateProvider, which therefore comes next.
     */
    override val betProcessProvider: IBetProcessProvider = BetProcessProvider(
        localeManager,
        stakeDataProvider,
        couponItemsProvider,
        couponProvider,
        subscriptionProvider,
        betController,
        sessionWatcher,
        sessionUpdater,
        profileWatcher,
        profileConsumer,
        analyticsController
    )

    /**
     * Gathers every input that can block placing a bet, including the shared restriction and
     * rejection relays, with isSingleBetMode passed as false.
     */
    override val bettingDisallowedStateProvider: IBettingDisallowedStateProvider =
        BettingDisallowedStateProvider(
            isSingleBetMode = false,
            rxStakeData = stakeDataProvider.rxStakeData,
            rxBetType = rxBetType.map { it.type },
            rxLimits = stakeLimitsProvider.rxStakeLimits,
            rxCouponItemBundles = couponItemsProvider.rxCouponItemBundles,
            rxBetPlaceStatus = betProcessProvider.rxBetPlaceStatus,
            rxCouponRestriction = rxCouponRestriction,
            rxCouponRejection = rxCouponRejection,
            profileWatcher = profileWatcher
        )

    /**
     * Uses rxBettingDisallowedState, so it has to be declared after
     * bettingDisallowedStateProvider.
     */
    override val makeDepositStateProvider: IMakeDepositStateProvider =
        MakeDepositStateProvider(
            sessionWatcher,
            profileWatcher,
            stakeDataProvider.rxStakeData,
            stakeLimitsProvider.rxStakeLimits,
            bettingDisallowedStateProvider.rxBettingDisallowedState
        )

    /**
     * Being a getter, each read builds a new combineLatest chain instead of sharing one. For
     * Single only the bundle whose compositeQuoteID equals the bet's couponItemId is kept: bundles
     * A, B, C with Single(B) give just B, and a Single whose item is absent gives an empty list.
     */
    override val rxSelectedCouponItemBundles: Observable<List<CouponItemBundle>>
        get() = Observables.combineLatest(
            couponItemsProvider.rxCouponItemBundles,
            rxBetType,
            ::Pair
        ).map { (items, bet) ->
            when (val type = bet.type) {
                is BetType.Single -> items.filter { it.couponItem.compositeQuoteID == type.couponItemId }
                else -> items
            }
        }

    /**
     * Converts the requested type into an AugmentedBetType based on the current one, stores it,
     * and only after the write completes emits on rxBetTypeChanged, so rxBetType picks up the
     * stored value; a failed write emits nothing.
     */
    override fun selectBetType(betType: BetType): Completable {
        return rxBetType.firstOrError().map { currentBetType ->
            when (betType) {
                is BetType.Express -> AugmentedBetType.Express(betType)
                is BetType.Single -> {
                    // Re-selecting the current Single while more than one item is accepted
                    // switches to Express: current Single(A), three accepted items, select
                    // Single(A) gives Express; with one item it stays Single(A).
                    val e = betType == currentBetType.type && cartRepository.acceptedCouponItemsCount > 1
                    if (e) AugmentedBetType.Express(BetType.Express) else AugmentedBetType.Single(betType)
                }
                is BetType.System -> if (currentBetType is AugmentedBetType.System) {
                    // Choosing System while already in any System flips isInSystemSelectionMode,
                    // so two taps toggle it on and off; coming from Express or Single it always
                    // starts at false.
                    AugmentedBetType.System(betType, !currentBetType.isInSystemSelectionMode)
                } else {
                    AugmentedBetType.System(betType, false)
                }
            }
        }.flatMapCompletable { newBetType ->
            couponSelectedBetTypeProvider.writeSelectedAugmentedBetType(newBetType)
                .ignoreElement()
                .doOnComplete { rxBetTypeChanged.accept(Unit) }
        }
    }

    /**
     * Reads the accepted items at subscription time: exactly one item gives Single of that item,
     * and zero or several give Express. The result goes through selectBetType, so it is stored and
     * announced like a user choice.
     */
    override fun resetBetType(): Completable {
        return Single.fromCallable {
            cartRepository.acceptedCouponItems.let { acceptedCouponItems ->
                if (acceptedCouponItems.size == 1) BetType.Single(acceptedCouponItems.first().compositeQuoteID) else BetType.Express
            }
        }.flatMapCompletable { selectBetType(it) }
    }

    /**
     * acceptedCouponItems is read when this method is called, not when the Completable is
     * subscribed. Express and System are left as they are; a Single is reset only when its item is
     * no longer among the accepted items, for example Single(B) after B was removed.
     */
    override fun adjustBetType(resetOnlyIfSingleBetType: Boolean): Completable {
        return cartRepository.acceptedCouponItems.let { acceptedCouponItems ->
            rxBetType.firstOrError().flatMapCompletable { betType ->
                when (betType) {
                    is AugmentedBetType.Express -> complete()
                    is AugmentedBetType.Single -> {
                        if (acceptedCouponItems.any { it.compositeQuoteID == betType.type.couponItemId }) complete()
                        else resetBetType()
                    }
                    is AugmentedBetType.System -> complete()
                }
            }
        }
    }

    /**
     * Removes every blocked item in parallel through Completable.merge; an empty list completes at
     * once, and any failing removal fails the whole result.
     */
    override fun clearAllBlockedCouponItems(): Completable {
        return couponItemsProvider.allBlockedCouponItems
            .map { it.map { it.couponItem } }
            .flatMapCompletable {
                Completable.merge(it.map {
                    cartRepository.removeCouponItem(it.eventID, it.quoteID)
                })
            }
    }

    /**
     * Same flow as clearAllBlockedCouponItems, applied to the items the provider reports as
     * removed.
     */
    override fun clearAllRemovedCouponItems(): Completable {
        return couponItemsProvider.allRemovedCouponItems
            .map { it.map { it.couponItem } }
            .flatMapCompletable {
                Completable.merge(it.map {
                    cartRepository.removeCouponItem(it.eventID, it.quoteID)
                })
            }
    }

    /**
     * Decodes the shared segment, asks the bet controller for the bet slip, and turns each bet
     * into a Referral-sourced item. It emits false when the response gives no bets or every item
     * is finished or removed, and true after writing the items and clearing the stored bet type.
     */
    override fun buildCouponFromUrlSegment(
        couponSegment: String,
        shouldBeReplaced: Boolean
    ): Single<Boolean> {
        // Decoding inside fromCallable turns a malformed segment into an error signal instead of
        // an exception at call time; doOnError below only logs, so the error still reaches the
        // subscriber.
        return Single.fromCallable { CouponUriDecoder().decodeCouponSegment(couponSegment) }
            .flatMap { betController.betSlipInfo(it) }
            .flatMap { resultOrError ->
                resultOrError.instanceOrNull?.bets?.let { bets ->
                    val itemCreator = CouponItemCreator(EventAdapter(), QuoteAdapter())
                    val couponItems = bets
                        .map { bet ->
                            itemCreator.createCouponItem(
                                event = bet, quote = bet, source = BetSource.Referral, isCombo = null
                            )
                        }
                        .filter { !(it.isEventFinished || it.isQuoteRemoved) }

                    // Nothing is written and the stored bet type is kept when no usable item
                    // remains.
                    if (couponItems.isEmpty()) {
                        Single.just(false)
                    } else {
                        // Items are stored as USER_ACCEPTED with the negation of shouldBeReplaced
                        // as the third argument, then the bet-type store is cleared and
                        // rxBetTypeChanged fires so rxBetType reads the store again.
                        cartRepository.updateCouponItems(
                            couponItems, CouponItemState.USER_ACCEPTED, !shouldBeReplaced
                        )
                            .andThen(couponSelectedBetTypeProvider.clearSelectedAugmentedBetType()
                                .doOnComplete { rxBetTypeChanged.accept(Unit) })
                            .andThen(Single.just(true))
                    }

                } ?: Single.just(false)
            }
            .doOnError { Timber.e(it) }
    }

    override fun requestCouponUpdate(requestRestrictionFreeCoupon: Boolean): Completable {
        return couponUpdater.updateNow(requestRestrictionFreeCoupon)
    }

    /**
     * All four trackers are subscribed together; the result completes only when all complete, and
     * an error in any one disposes the others.
     */
    override fun trackCouponChanges(): Completable {
        return Completable.merge(listOf(
            couponItemsProvider.trackCouponChanges(),
            couponProvider.trackCouponChanges(),
            couponUriProvider.trackCouponChanges(),
            stakeDataProvider.trackCouponChanges()
        ))
    }

    /**
     * Merges one server update result into the repository: a success runs either the
     * restriction-free branch or three ordered update steps, and an error is published and
     * attached to items.
     */
    override fun updateCouponItems(
        couponItemCreator: ICouponItemCreator<BetDTO, BetDTO>,
        updater: ICouponItemUpdater<BetDTO, BetDTO>,
        couponUpdateResult: CouponUpdateResult
    ): Completable {
        // rxCouponUpdateError is reset to None when this method is called, before the returned
        // Completable is subscribed.
        return if (couponUpdateResult is CouponUpdateResult.Success) {
            rxCouponUpdateError.accept(None)

            if (!couponUpdateResult.isRestrictionFree) {
                // Fallback source for newly added items is the last known one: sources [Live,
                // null, Unknown] become [Live, Unknown] after mapNotNull, and lastOrNull skipping
                // Unknown gives Live.
                val defaultSource = couponUpdateResult.couponItems.mapNotNull {
                    it.analyticsInfo?.source
                }.lastOrNull { it != BetSource.Unknown }

                // Removed items are accepted items still listed in couponItems whose lastAccepted
                // quote has no bet. Example: accepted item on event 5 with compositeQuoteID quote
                // 10 and lastAccepted quote 11; couponItems holds (5, 10) and bets only (5, 12),
                // so it is removed.
                val expiredItemsUpdate = cartRepository.rxAcceptedCouponItems.firstOrError().flatMapCompletable { acceptedCouponItems ->
                    // Убираем события, которых больше нет в купоне
                    acceptedCouponItems.filter { userAcceptedItem ->
                        couponUpdateResult.couponItems.any {
                            it.eventID == userAcceptedItem.eventID &&
                                it.quoteID == userAcceptedItem.compositeQuoteID.quoteId
                        } && couponUpdateResult.bets.none {
                            it.event.id == userAcceptedItem.eventID &&
                                it.factor.id == userAcceptedItem.lastAccepted.quoteID
                        }
                    }.let { removedItems ->
                        // Набор новых событий, которых нет в User.Accepted
                        // Последние Accepted такие события заменяют выбывшие User.Accepted
                        val itemsToAdd = couponUpdateResult.bets.filter { bet ->
                            acceptedCouponItems.none {
                                // A bet is new when no accepted item has the same event and
                                // lastAccepted quote; in the example above (5, 12) is added as
                                // LAST_ACCEPTED.
                                it.eventID == bet.event.id && it.lastAccepted.quoteID == bet.factor.id
                            }
                        }

                        // When nothing expired and nothing is new, the repository is not touched.
                        if (removedItems.isEmpty() && itemsToAdd.isEmpty()) {
                            complete()
                        } else {
                            // New items are written before the old lastAccepted entries are
                            // removed, since andThen runs the removal only after the write
                            // completes.
                            cartRepository.updateCouponItems(
                                itemsToAdd.map { bet ->
                                    val item = couponUpdateResult.couponItems.firstOrNull {
                                        it.eventID == bet.event.id && it.quoteID == bet.factor.id
                                    }
                                    // Source falls back from the matching server item, to
                                    // defaultSource, to Unknown.
                                    couponItemCreator.createCouponItem(
                                        event = bet,
                                        quote = bet,
                                        source = item?.analyticsInfo?.source ?: defaultSource ?: Unknown,
                                        isCombo = item?.isCombo
                                    )
                                },
                                CouponItemState.LAST_ACCEPTED, true
                            )
                                .andThen(
                                    cartRepository.removeCouponItems(removedItems.map { it.lastAccepted })
                                )
                        }
                    }
                }

                // Each step reads rxAcceptedCouponItems only when subscribed, and the steps are
                // chained with andThen, so this one sees the repository after expiredItemsUpdate
                // has finished.
                val updateIncompleteItems =
                    cartRepository.rxAcceptedCouponItems.firstOrError().flatMapCompletable { items ->
                        val incompleteItems = items.filter { it.userAccepted.isIncomplete }
                        val completeItems = items.filter { !it.userAccepted.isIncomplete }
                        if (incompleteItems.isEmpty()) {
                            complete()
                        } else {
                            // Incomplete items are matched to bets by event id and quote id; their
                            // new versions are stored as USER_ACCEPTED with
                            // completeItems.isNotEmpty() as the third argument, and their source
                            // falls back straight to Unknown.
                            val filteredUpdates = incompleteItems.map { it.compositeQuoteID }
                                .let { quoteIds ->
                                    couponUpdateResult.bets.filter { bet ->
                                        quoteIds.any { quoteId -> bet.event.id == quoteId.eventId && bet.factor.id == quoteId.quoteId }
                                    }
                                }

                            cartRepository.updateCouponItems(
                                filteredUpdates.map { bet ->
                                    val item = couponUpdateResult.couponItems.firstOrNull {
                                        it.eventID == bet.event.id && it.quoteID == bet.factor.id
                                    }
                                    couponItemCreator.createCouponItem(
                                        event = bet,
                                        quote = bet,
                                        source = item?.analyticsInfo?.source ?: Unknown,
                                        isCombo = item?.isCombo
                                    )
                                },
                                CouponItemState.USER_ACCEPTED, completeItems.isNotEmpty()
                            )
                        }
                    }

                // Complete items are refreshed through updater.updateEvents rather than the
                // repository directly, passing whether any incomplete items remain.
                val updateCompleteItems = cartRepository.rxAcceptedCouponItems.firstOrError()
                    .flatMapCompletable { items ->
                        val incompleteItems = items.filter { it.userAccepted.isIncomplete }
                        val completeItems = items.filter { !it.userAccepted.isIncomplete }

                        if (completeItems.isEmpty()) complete() else {
                            val itemsToUpdate = completeItems.map { it.compositeQuoteID }
                                .let { quoteIds ->
                                    couponUpdateResult.bets.filter { bet ->
                                        quoteIds.any { quoteId ->
                                            bet.event.id == quoteId.eventId
                                                && bet.factor.id == quoteId.quoteId
                                        }
                                    }
                                }

                            // fromAction runs the update only on subscription and turns an
                            // exception from it into an error signal.
                            fromAction {
                                updater.updateEvents(itemsToUpdate, incompleteItems.isNotEmpty())
                            }
                        }
                    }

                // The order matters: expired items are settled first, so the two later steps
                // classify items against the updated repository.
                expiredItemsUpdate.andThen(updateIncompleteItems).andThen(updateCompleteItems)
            } else {
                // Restriction-free results replace the coupon: every bet becomes an item with
                // source RestrictionFree, taking isCombo from the server item with the same event
                // and quote.
                val items = couponUpdateResult.bets.map { bet ->
                    couponItemCreator.createCouponItem(
                        event = bet,
                        quote = bet,
                        source = BetSource.RestrictionFree,
                        isCombo = couponUpdateResult.couponItems.firstOrNull {
                            it.eventID == bet.event.id &&
                            it.quoteID == bet.factor.id
                        }?.isCombo
                    )
                }

                val itemsAdding = cartRepository.updateCouponItems(
                    items, CouponItemState.USER_ACCEPTED, false
                )
                // After the items are written the bet type follows the result: a system value
                // gives System, more than one bet gives Express, otherwise the type is left
                // unchanged. The skip flag is set on subscription, before any item is written.
                itemsAdding.andThen(
                    if (couponUpdateResult.system != null) {
                        selectBetType(BetType.System(couponUpdateResult.system!!))
                    } else if (couponUpdateResult.bets.size > 1) {
                        selectBetType(BetType.Express)
                    } else {
                        complete()
                    }
                ).doOnSubscribe { shouldSkipNextCouponItemAddNotification.set(true) }
            }
        } else {
            // Publishes the error on rxCouponUpdateError and copies it into each item's
            // lastUpdateError through updater.alterCouponItems, all on subscription.
            fromAction {
                val couponUpdateError =
                    CouponUpdateError(
                        errorData = (couponUpdateResult as CouponUpdateResult.Error)
                            .errorData
                    )
                rxCouponUpdateError.accept(couponUpdateError.toOptional())
                updater.alterCouponItems(mapper = { couponItem ->
                    couponItem.copy(lastUpdateError = couponUpdateError)
                })
            }
        }
    }

    /**
     * Clears the stored type first so resetBetType starts from an empty store; rxBetTypeChanged is
     * not fired here but by the selectBetType call inside resetBetType.
     */
    override fun resetSelectedCouponBetType(): Completable {
        return couponSelectedBetTypeProvider.clearSelectedAugmentedBetType()
            .andThen(resetBetType())
    }
}
