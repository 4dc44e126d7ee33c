/*
 * Builds the single-bet flavour of the coupon state use case: one coupon repository feeds a
 * CouponItemsProvider, and every other provider is built from streams exposed by providers
 * declared above it. Three BehaviorRelays for restriction, rejection and update error are shared
 * between those providers and this class. CouponUpdater receives a reference to updateCouponItems,
 * so each server update result comes back here to be applied to the repository. Properties are
 * initialised in declaration order, so a provider must be declared after every provider whose
 * stream it reads, or it would receive an uninitialised value.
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
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.goldbet.IGoldBetRestrictionProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.makedeposit.IMakeDepositStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IComboBetAlertStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.betting.api.domain.usecase.internal.usecase.regular.ISingleBetStateUC
import com.meldalor.betting.commons.domain.usecase.internal.limits.StakeLimitsProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess.BetProcessProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.bettingdisallowed.BettingDisallowedStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponChangesAcceptor
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponItemsProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponUpdater
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.CouponUriProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate.SingleBetCouponProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.goldbet.GoldBetRestrictionProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.makedeposit.MakeDepositStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.stake.StakeDataProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.ComboBetAlertStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.subscription.SubscriptionProvider
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.meldalor.coupon.commons.network.data.BetDTO
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implements ISingleBetStateUC by assembling providers rather than holding coupon logic itself;
 * the only coupon rules written here are item selection, clearing of blocked or removed items and
 * how an update result is applied.
 */
class SingleBetStateUC(
    localeManager: ILocaleManager,
    runtimeData: RuntimeData,
    appFeatures: IAppFeatures,
    betSettingsProvider: IBetSettingsProvider,
    singleBetRepository: ICouponRepository,
    couponStateUC: ICouponStateUC,
    betController: IBetController,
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
    onboardingController: IOnboardingController
) : ISingleBetStateUC {

    /**
     * Exposed through the interface and also handed to CouponItemsProvider, StakeDataProvider and
     * SingleBetCouponProvider, so all of them read the same bet change settings.
     */
    override val betSettingsProvider = betSettingsProvider
    /**
     * Used directly by selectCouponItem, the clear methods and updateCouponItems, and also wrapped
     * by CouponItemsProvider and CouponChangesAcceptor, so writes made here reach their streams.
     */
    private val singleBetRepository = singleBetRepository

    /**
     * Receives the update result only when the server returns more than one bet, after the
     * single-bet repository has been cleared.
     */
    private val couponStateUC = couponStateUC

    /**
     * Starts as None, so a new subscriber gets "no restriction" at once; CouponUpdater gets this
     * relay when built and BettingDisallowedStateProvider reads it.
     */
    override val rxCouponRestriction: Relay<Optional<CouponRestriction>> = BehaviorRelay.createDefault(None)
    /**
     * Same relay shape as the restriction one and passed to the same two providers.
     */
    override val rxCouponRejection: Relay<Optional<CouponRejection>> = BehaviorRelay.createDefault(None)
    /**
     * Written only by updateCouponItems: reset to None on every Success and set to the wrapped
     * error on Error.
     */
    override val rxCouponUpdateError: Relay<Optional<CouponUpdateError>> = BehaviorRelay.createDefault(None)

    /**
     * Root of the provider graph: item bundles, accepted items and blocked or removed items used
     * below all come from this instance.
     */
    override val couponItemsProvider: ICouponItemsProvider =
        CouponItemsProvider(singleBetRepository, betSettingsProvider.rxBetChangeSettings)

    /**
     * Reads the same item bundles as the other providers, so its state follows every repository
     * change.
     */
    override val comboBetAlertStateProvider: IComboBetAlertStateProvider =
        ComboBetAlertStateProvider(
            couponItemsProvider.rxCouponItemBundles,
            onboardingController
        )

    // Prefers the first incomplete item, otherwise falls back to the first one
    override val rxBetType: Observable<AugmentedBetType.Single> =
        couponItemsProvider.rxUserAcceptedCouponItems
            .filter { it.isNotEmpty() }
            .map { couponItems ->
                val couponItemID = couponItems.firstOrNull { it.isIncomplete }?.compositeQuoteID ?:
                    couponItems.first().compositeQuoteID
                // Empty lists are filtered out above, so first() never fails here. Example: items
                // A (complete) and B (incomplete) give Single(B's id); if both are complete, A's
                // id is used.
                AugmentedBetType.Single(BetType.Single(couponItemID))
            }

    /**
     * Takes a bound reference to updateCouponItems, so every result CouponUpdater produces is
     * applied by this class; it also shares rxBetType and the restriction and rejection relays.
     */
    override val couponUpdater: ICouponUpdater =
        CouponUpdater(
            betController,
            couponItemsProvider,
            rxBetType.map { it.type },
            rxCouponRestriction,
            rxCouponRejection,
            ::updateCouponItems
        )

    /**
     * Stake data is derived from the updater, so stake streams depend on update results arriving
     * through couponUpdater.
     */
    override val stakeDataProvider: IStakeDataProvider =
        StakeDataProvider(
            couponUpdater,
            profileWatcher,
            betSettingsProvider,
            cacheFactory
        )

    /**
     * Combines the site base URL with the user-accepted items and current stake data; it is
     * declared after stakeDataProvider because it reads rxStakeData.
     */
    override val couponUriProvider: ICouponUriProvider =
        CouponUriProvider(
            appFeatures.siteBaseUrl,
            couponItemsProvider.rxUserAcceptedCouponItems,
            stakeDataProvider.rxStakeData
        )

    /**
     * SingleBetCouponProvider builds the coupon from user-accepted items, stake data and bet
     * change settings.
     */
    override val couponProvider: ICouponProvider =
        SingleBetCouponProvider(
            couponItemsProvider.rxUserAcceptedCouponItems,
            stakeDataProvider.rxStakeData,
            betSettingsProvider.rxBetChangeSettings
        )

    /**
     * Uses the last-accepted items, unlike most providers here, which read the user-accepted ones;
     * the bet type comes from the same rxBetType stream.
     */
    override val stakeLimitsProvider: IStakeLimitsProvider =
        StakeLimitsProvider(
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
     * Reads stake limits, so it must stay below stakeLimitsProvider.
     */
    override val goldBetRestrictionProvider: IGoldBetRestrictionProvider =
        GoldBetRestrictionProvider(stakeLimitsProvider, contentRepository)

    /**
     * Writes accepted changes into the same repository whose bundles it reads.
     */
    override val couponChangesAcceptor: ICouponChangesAcceptor =
        CouponChangesAcceptor(
            singleBetRepository,
            couponItemsProvider.rxCouponItemBundles
        )

    /**
     * Built only from subscription use cases and the cache factory, with no coupon streams.
     */
    override val subscriptionProvider: ISubscriptionProvider =
        SubscriptionProvider(
            eventSubscriptionUC,
            couponSubscriptionUC,
            cacheFactory
        )

    /**
     * Collects stake data, items, coupon and subscriptions with session and profile access; its
     * rxBetPlaceStatus later feeds the betting-disallowed state.
     */
    override val betProcessProvider: IBetProcessProvider =
        BetProcessProvider(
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
     * Single-bet mode: blocked quotes are answered by hiding the bet rather than clearing them.
     */
    override val bettingDisallowedStateProvider: IBettingDisallowedStateProvider =
        BettingDisallowedStateProvider(
            isSingleBetMode = true,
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
     * Depends on bettingDisallowedStateProvider, which is why it is declared last.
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
     * Returns false and writes nothing only when the accepted list is exactly this one item.
     * Example: accepted [X] and selecting X gives false; accepted [X, Y] and selecting X still
     * compares unequal, so X is written and true is returned.
     */
    override fun selectCouponItem(couponItem: CouponItem): Single<Boolean> =
        Single.fromCallable {
            // Runs inside fromCallable, so the repository is read when the Single is subscribed,
            // not when the method is called.
            singleBetRepository.acceptedCouponItems
                .map { it.lastAccepted.compositeQuoteID } == listOf(couponItem.compositeQuoteID)
        }.flatMap { isAlreadySelected ->
            if (isAlreadySelected) {
                // No repository write happens on this branch.
                Single.just(false)
            } else {
                // The true result is emitted only after the repository Completable finishes; if
                // the write fails, the error propagates instead.
                singleBetRepository.updateCouponItems(
                    listOf(couponItem),
                    CouponItemState.USER_ACCEPTED,
                    false
                ).andThen(Single.just(true))
            }
        }

    /**
     * Delegates directly; the result comes back through updateCouponItems via the bound reference
     * passed to CouponUpdater.
     */
    override fun requestCouponUpdate(requestRestrictionFreeCoupon: Boolean): Completable =
        couponUpdater.updateNow(requestRestrictionFreeCoupon)

    /**
     * Maps bundles to their coupon items and removes them all in one repository call.
     */
    override fun clearIfBlocked(): Completable =
        couponItemsProvider.allBlockedCouponItems
            .map { couponItemBundles -> couponItemBundles.map { it.couponItem } }
            .flatMapCompletable { couponItems -> singleBetRepository.removeCouponItems(couponItems) }

    /**
     * Same shape as clearIfBlocked, but driven by the removed-items stream.
     */
    override fun clearIfRemoved(): Completable =
        couponItemsProvider.allRemovedCouponItems
            .map { couponItemBundles -> couponItemBundles.map { it.couponItem } }
            .flatMapCompletable { couponItems -> singleBetRepository.removeCouponItems(couponItems) }

    /**
     * The merged Completable completes only when all four trackers complete, and an error from any
     * of them terminates it.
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

    /**
     * Applies one update result to the repository. On success the chosen branch depends on whether
     * the result is restriction-free and on how many bets came back: zero or one bet is kept in
     * single-bet mode, and more than one is handed to couponStateUC.
     */
    internal fun updateCouponItems(
        couponItemCreator: ICouponItemCreator<BetDTO, BetDTO>,
        updater: ICouponItemUpdater<BetDTO, BetDTO>,
        couponUpdateResult: CouponUpdateResult
    ): Completable =
        when (couponUpdateResult) {
            is CouponUpdateResult.Success -> {
                // Clears any earlier error before the repository work starts, so the error stream
                // is reset even if that work later fails.
                rxCouponUpdateError.accept(None)

                // For restriction-free results, the returned bets replace the coupon entirely,
                // whatever is currently accepted.
                if (couponUpdateResult.isRestrictionFree) {
                    // Example: 0 bets clears the repository; 1 bet writes one item with source
                    // RestrictionFree; 3 bets clear this repository and pass the result on.
                    when (couponUpdateResult.bets.size) {
                        // An empty restriction-free answer leaves no single bet.
                        0 -> singleBetRepository.clear()
                        // isCombo is taken from the request item matching the bet by event id and
                        // quote id, and stays null if no item matches.
                        1 -> singleBetRepository.updateCouponItems(
                            couponUpdateResult.bets.map { bet ->
                                couponItemCreator.createCouponItem(
                                    event = bet,
                                    source = BetSource.RestrictionFree,
                                    quote = bet,
                                    isCombo = couponUpdateResult.couponItems.firstOrNull { couponItem ->
                                        couponItem.eventID == bet.event.id &&
                                            couponItem.quoteID == bet.factor.id
                                    }?.isCombo
                                )
                            },
                            CouponItemState.USER_ACCEPTED,
                            false
                        )
                        else -> singleBetRepository.clear().andThen(
                            couponStateUC.updateCouponItems(
                                couponItemCreator,
                                updater,
                                couponUpdateResult
                            )
                        )
                    }
                } else {
                    // Any result with several bets is handed on after clearing, just like the
                    // restriction-free case.
                    if (couponUpdateResult.bets.size > 1) {
                        singleBetRepository.clear().andThen(
                            couponStateUC.updateCouponItems(
                                couponItemCreator,
                                updater,
                                couponUpdateResult
                            )
                        )
                    } else {
                        // Takes one snapshot of the accepted items; firstOrError fails the
                        // Completable if the stream ends without emitting.
                        singleBetRepository.rxAcceptedCouponItems
                            .firstOrError()
                            .flatMapCompletable { couponItems ->
                                // Accepted items present in the update whose last accepted quote has no matching bet
                                val changedCouponItems =
                                    couponItems
                                        .filter { couponItem ->
                                            couponUpdateResult.couponItems.any { updatedCouponItem ->
                                                updatedCouponItem.eventID == couponItem.eventID &&
                                                    updatedCouponItem.quoteID == couponItem.compositeQuoteID.quoteId
                                            } && !couponUpdateResult.bets.any { bet ->
                                                bet.event.id == couponItem.eventID &&
                                                    bet.factor.id == couponItem.lastAccepted.quoteID
                                            }
                                        }

                                when {
                                    // Example: accepted item for event 10 with last quote 5
                                    // appears in the request, but the bet came back with factor 7.
                                    // New items are written from the bets, then the stale
                                    // last-accepted quote 5 is removed, then the events are
                                    // refreshed through updater.
                                    changedCouponItems.isNotEmpty() -> {
                                        // Each bet is matched to its request item by event id and
                                        // quote id to copy its analytics source and combo flag;
                                        // with no match or no analyticsInfo the source falls back
                                        // to BetSource.Unknown.
                                        singleBetRepository.updateCouponItems(
                                            couponUpdateResult.bets
                                                .map { bet ->
                                                    couponUpdateResult.couponItems
                                                        .firstOrNull { couponItem ->
                                                            couponItem.eventID == bet.event.id &&
                                                                couponItem.quoteID == bet.factor.id
                                                        }
                                                        .let { couponItem ->
                                                            couponItemCreator.createCouponItem(
                                                                event = bet,
                                                                source = couponItem?.analyticsInfo?.source
                                                                    ?: BetSource.Unknown,
                                                                quote = bet,
                                                                isCombo = couponItem?.isCombo
                                                            )
                                                        }
                                                },
                                            CouponItemState.USER_ACCEPTED,
                                            false,
                                            false
                                        ).andThen(
                                            singleBetRepository.removeCouponItems(
                                                changedCouponItems.map { it.lastAccepted }
                                            )
                                        ).andThen(
                                            Completable.fromAction {
                                                // Runs only after both repository steps finish,
                                                // because it is chained with andThen.
                                                updater.updateEvents(
                                                    couponUpdateResult.bets,
                                                    false
                                                )
                                            }
                                        )
                                    }
                                    // When the first accepted item's user-accepted side is still
                                    // incomplete, it is rewritten from the returned bets; no items
                                    // are removed and updateEvents is not called on this branch.
                                    couponItems.isNotEmpty() && couponItems.first().userAccepted.isIncomplete -> {
                                        singleBetRepository.updateCouponItems(
                                            couponUpdateResult.bets.map { bet ->
                                                couponUpdateResult.couponItems.firstOrNull { couponItem ->
                                                    couponItem.eventID == bet.event.id && couponItem.quoteID == bet.factor.id
                                                }.let { couponItem ->
                                                    couponItemCreator.createCouponItem(
                                                        event = bet,
                                                        source = couponItem?.analyticsInfo?.source ?: BetSource.Unknown,
                                                        quote = bet,
                                                        isCombo = couponItem?.isCombo
                                                    )
                                                }
                                            },
                                            CouponItemState.USER_ACCEPTED,
                                            false,
                                            false
                                        )
                                    }
                                    else -> Completable.fromAction { updater.updateEvents(couponUpdateResult.bets, false) }
                                }
                            }
                    }
                }
            }
            is CouponUpdateResult.Error -> {
                // The error is built and published only when the Completable is subscribed, not
                // when updateCouponItems is called.
                Completable.fromAction {
                    // Wraps the raw error data once, so the relay and every item share the same
                    // error instance.
                    val couponUpdateError = CouponUpdateError(couponUpdateResult.errorData)
                    // Subscribers to rxCouponUpdateError see this value until the next Success
                    // resets it to None.
                    rxCouponUpdateError.accept(couponUpdateError.toOptional())
                    // Stamps the error on each item through the updater by copying it with
                    // lastUpdateError set; the repository is not cleared on error.
                    updater.alterCouponItems(mapper = { couponItem ->
                        couponItem.copy(
                            lastUpdateError = couponUpdateError
                        )
                    })
                }
            }
        }
}
