/*
 * Assembles a single-bet coupon pipeline for placing fast bets, then runs the bet itself. The init
 * block builds a chain of providers, each fed by streams from the ones before it. The repository
 * feeds the coupon-item streams. The first user-accepted item sets the bet type, which drives the
 * updater, the limits and the disallowed state. Stake data feeds the coupon, the coupon URI and
 * the deposit state. Three BehaviorRelays hold restriction, rejection and update-error state that
 * several providers share. performFastBet works out a stake, loads the item into the repository
 * when no bet is running and then places the bet, while updateCouponItems is the callback through
 * which CouponUpdater writes server results back into the repository.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.StakeData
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
import com.meldalor.betting.api.domain.usecase.internal.usecase.regular.IFastBetStateUC
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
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
import com.meldalor.core.quotes.api.domain.BetChangeSettings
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
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

/**
 * Implements IFastBetStateUC by building every provider itself from the injected controllers, so
 * one instance owns one independent single-bet coupon state.
 */
class FastBetStateUC(
    localeManager: ILocaleManager,
    runtimeData: RuntimeData,
    appFeatures: IAppFeatures,
    betSettingsProvider: IBetSettingsProvider,
    singleBetRepository: ICouponRepository,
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
) : IFastBetStateUC {

    /**
     * Exposed so callers read the same settings that performFastBet uses to find the default
     * fast-bet stake.
     */
    override val betSettingsProvider: IBetSettingsProvider

    /**
     * Kept so performFastBet and updateCouponItems can write coupon items directly, outside the
     * providers built below.
     */
    private val singleBetRepository: ICouponRepository

    /**
     * Starts as None so every subscriber gets a value at once; CouponUpdater pushes into it and
     * BettingDisallowedStateProvider reads it.
     */
    override val rxCouponRestriction: Relay<Optional<CouponRestriction>> =
        BehaviorRelay.createDefault<Optional<CouponRestriction>>(None)

    /**
     * Like the restriction relay, it starts empty, CouponUpdater fills it and
     * BettingDisallowedStateProvider reads it.
     */
    override val rxCouponRejection: Relay<Optional<CouponRejection>> =
        BehaviorRelay.createDefault<Optional<CouponRejection>>(None)

    /**
     * Only updateCouponItems writes this relay: it is cleared on a successful update and set on an
     * error.
     */
    override val rxCouponUpdateError: Relay<Optional<CouponUpdateError>> =
        BehaviorRelay.createDefault<Optional<CouponUpdateError>>(None)

    /**
     * Root of the coupon-item streams; most providers below take one of its observables, so it has
     * to be built first.
     */
    override val couponItemsProvider: ICouponItemsProvider

    override val comboBetAlertStateProvider: IComboBetAlertStateProvider

    /**
     * The bet type here is always a single bet, keyed by the first user-accepted coupon item.
     */
    override val rxBetType: Observable<AugmentedBetType.Single>

    override val couponUpdater: ICouponUpdater

    override val stakeDataProvider: IStakeDataProvider

    override val couponUriProvider: ICouponUriProvider

    override val couponProvider: ICouponProvider

    override val stakeLimitsProvider: IStakeLimitsProvider

    override val goldBetRestrictionProvider: IGoldBetRestrictionProvider

    override val couponChangesAcceptor: ICouponChangesAcceptor

    override val subscriptionProvider: ISubscriptionProvider

    override val betProcessProvider: IBetProcessProvider

    override val bettingDisallowedStateProvider: IBettingDisallowedStateProvider

    override val makeDepositStateProvider: IMakeDepositStateProvider

    /**
     * The order of assignments matters: each provider is handed streams or providers that must
     * already be assigned, so moving a constructor earlier would pass an uninitialized value.
     */
    init {
        this.betSettingsProvider = betSettingsProvider

        this.singleBetRepository = singleBetRepository

        // Reads coupon items from the repository and applies the user's bet-change settings to
        // produce the accepted and last-accepted item streams.
        couponItemsProvider = CouponItemsProvider(
            repository = singleBetRepository,
            rxBetChangeSettings = betSettingsProvider.rxBetChangeSettings
        )

        // Works out the combo-bet alert from the item bundles, with the onboarding controller as
        // an extra input.
        comboBetAlertStateProvider = ComboBetAlertStateProvider(
            rxCouponItemBundles = couponItemsProvider.rxCouponItemBundles,
            onboardingController = onboardingController
        )

        // Empty lists are filtered out, so no bet type is emitted until an item exists. For
        // example, items [A, B] give Single(couponItemId = A.compositeQuoteID). replayingShare
        // keeps one upstream subscription and replays the last type to late subscribers, which
        // matters because three providers below map this stream.
        rxBetType = couponItemsProvider.rxUserAcceptedCouponItems
            .filter { couponItem -> couponItem.isNotEmpty() }
            .map {
                AugmentedBetType.Single(
                    type = BetType.Single(couponItemId = it.first().compositeQuoteID)
                )
            }
            .replayingShare()

        // The updateCouponItems method reference routes every server update result back into this
        // class, where it is written to the repository or the error relay.
        couponUpdater = CouponUpdater(
            betController = betController,
            couponItemsProvider = couponItemsProvider,
            rxBetType = rxBetType.map { it.type },
            couponRestrictionConsumer = rxCouponRestriction,
            couponRejectionConsumer = rxCouponRejection,
            onCouponItemsUpdated = ::updateCouponItems
        )

        // Stake data comes from the coupon updater, the profile and the bet settings;
        // performFastBet also sets the fast-bet stake on it directly.
        stakeDataProvider = StakeDataProvider(
            couponUpdater = couponUpdater,
            profileWatcher = profileWatcher,
            betSettingsProvider = betSettingsProvider,
            cacheFactory = cacheFactory
        )

        // Builds the coupon URI from the site base URL, the accepted items and the current stake.
        couponUriProvider = CouponUriProvider(
            domain = appFeatures.siteBaseUrl,
            rxUserAcceptedCouponItems = couponItemsProvider.rxUserAcceptedCouponItems,
            rxStakeData = stakeDataProvider.rxStakeData
        )

        // Combines the accepted items, the stake and the bet-change settings into the coupon that
        // BetProcessProvider places.
        couponProvider = SingleBetCouponProvider(
            rxUserAcceptedCouponItems = couponItemsProvider.rxUserAcceptedCouponItems,
            rxStakeData = stakeDataProvider.rxStakeData,
            rxBetChangeSettings = betSettingsProvider.rxBetChangeSettings
        )

        // Uses the last accepted items, not the current user-accepted ones, together with the
        // single bet type to ask for stake limits.
        stakeLimitsProvider = StakeLimitsProvider(
            betController = betController,
            sessionWatcher = sessionWatcher,
            profileWatcher = profileWatcher,
            rxLastAcceptedCouponItems = couponItemsProvider.rxLastAcceptedCouponItems,
            rxBetType = rxBetType.map { it.type },
            runtimeData = runtimeData,
            contentRepository = contentRepository,
            currencyFactory = currencyFactory,
            appFeatures = appFeatures
        )

        // Derives gold-bet restrictions from the stake limits built just above.
        goldBetRestrictionProvider = GoldBetRestrictionProvider(
            stakeLimitsProvider = stakeLimitsProvider,
            contentRepository = contentRepository
        )

        // Applies pending coupon changes back to the same repository that CouponItemsProvider
        // reads.
        couponChangesAcceptor = CouponChangesAcceptor(
            repository = singleBetRepository,
            rxCouponItemBundles = couponItemsProvider.rxCouponItemBundles
        )

        // Holds the event and coupon subscription use cases that BetProcessProvider receives.
        subscriptionProvider = SubscriptionProvider(
            eventSubscriptionUC = eventSubscriptionUC,
            couponSubscriptionUC = couponSubscriptionUC,
            cacheFactory = cacheFactory
        )

        // Places bets and publishes rxBetPlaceStatus, which performFastBet and the
        // disallowed-state provider both read.
        betProcessProvider = BetProcessProvider(
            localeManager = localeManager,
            stakeDataProvider = stakeDataProvider,
            couponItemsProvider = couponItemsProvider,
            couponProvider = couponProvider,
            subscriptionProvider = subscriptionProvider,
            betController = betController,
            sessionWatcher = sessionWatcher,
            sessionUpdater = sessionUpdater,
            profileWatcher = profileWatcher,
            profileConsumer = profileConsumer,
            analyticsController = analyticsController
        )

        // This use case only ever produces single bets, so it runs in single-bet mode.
        bettingDisallowedStateProvider = BettingDisallowedStateProvider(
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

        // Built last because it needs the disallowed state from the provider above, along with the
        // session, profile, stake and limits.
        makeDepositStateProvider = MakeDepositStateProvider(
            sessionWatcher = sessionWatcher,
            profileWatcher = profileWatcher,
            rxStakeData = stakeDataProvider.rxStakeData,
            rxLimits = stakeLimitsProvider.rxStakeLimits,
            rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState
        )
    }

    /**
     * Works out the stake and builds the coupon at call time, but nothing reaches the repository
     * or the bet process until the returned Completable is subscribed.
     */
    override fun performFastBet(
        couponItem: CouponItem,
        stakeValue: BigDecimal?
    ): Completable {
        // Fallback chain: use the explicit stake, else the stake of Enabled fast-bet settings,
        // else zero. With stakeValue null and settings Enabled(stake = 50) the result is 50; with
        // settings that are not Enabled it is 0. The plain let still runs on null, but null as?
        // Enabled yields null, so the chain goes on to ZERO.
        val fixedStakeValue =
            stakeValue
                ?: betSettingsProvider
                    .betSettings
                    ?.betChangeSettings
                    ?.fastBetSettings
                    .let { it as? BetChangeSettings.FastBetSettings.Enabled }
                    ?.stake
                ?: BigDecimal.ZERO

        // The coupon holds only this item and a monetary stake tagged as a FastBet input.
        val coupon =
            BetUcUtil.createCoupon(
                couponItems = listOf(couponItem),
                betType = BetType.Single(couponItemId = couponItem.compositeQuoteID),
                stakeData = StakeData.Monetary(
                    stake = fixedStakeValue,
                    source = BetInputSource.Monetary.FastBet
                ),
                betChangeSettings = betSettingsProvider.betSettings?.betChangeSettings
            )

        // Both branches run together, and placeBet is subscribed only after both complete; if
        // either fails, no bet is placed.
        return Completable.merge(
            listOf(
                // when no bet is in progress, reset the status and put the item into the coupon
                betProcessProvider.rxBetPlaceStatus
                    .firstOrError()
                    .map { it.toNullable()?.isTerminal ?: true }
                    .flatMapCompletable { isTerminal ->
                        if (isTerminal) {
                            // A missing status counts as terminal. The status is reset before the
                            // item is stored as USER_ACCEPTED; while a bet is still running, both
                            // steps are skipped, but the stake is still set and placeBet is still
                            // called.
                            betProcessProvider
                                .resetStatus()
                                .andThen(
                                    singleBetRepository.updateCouponItems(
                                        listOf(couponItem),
                                        CouponItemState.USER_ACCEPTED,
                                        allowPartialUpdate = true
                                    )
                                )
                        }
                        else Completable.complete()
                    },

                Completable.fromCallable { stakeDataProvider.setFastBetStakeValue(fixedStakeValue) }
            )
        ).andThen(betProcessProvider.placeBet(coupon, listOf(couponItem)))
    }

    /**
     * Hands straight to CouponUpdater; the flag asks for a coupon without restrictions.
     */
    override fun requestCouponUpdate(requestRestrictionFreeCoupon: Boolean): Completable {
        return couponUpdater.updateNow(requestRestrictionFreeCoupon)
    }

    /**
     * Completable.merge subscribes to all four trackers at once, completes only when every one
     * completes, and ends with the first error from any of them.
     */
    override fun trackCouponChanges(): Completable {
        return Completable.merge(
            listOf(
                couponItemsProvider.trackCouponChanges(),
                couponProvider.trackCouponChanges(),
                couponUriProvider.trackCouponChanges(),
                stakeDataProvider.trackCouponChanges()
            )
        )
    }

    /**
     * Callback handed to CouponUpdater. It turns the update result into repository writes: success
     * data replaces or refreshes items, and errors are published and stamped on each item.
     */
    internal fun updateCouponItems(
        couponItemCreator: ICouponItemCreator<BetDTO, BetDTO>,
        updater: ICouponItemUpdater<BetDTO, BetDTO>,
        couponUpdateResult: CouponUpdateResult
    ): Completable {
        // The when covers both result types, Success and Error.
        return when (couponUpdateResult) {
            is CouponUpdateResult.Success -> {
                // A successful update clears any error shown from an earlier failure.
                rxCouponUpdateError.accept(None)
                // Only the first accepted item decides the branch, because this coupon holds a
                // single bet.
                val accepted = singleBetRepository.acceptedCouponItems
                // When the first item's userAccepted is incomplete, the items are rebuilt from the
                // returned bets as RestrictionFree items; otherwise the existing items only have
                // their events refreshed.
                if (accepted.isNotEmpty() && accepted.first().userAccepted.isIncomplete) {
                    // For each bet, isCombo is copied from the old item whose eventID and quoteID
                    // match bet.event.id and bet.factor.id, and is null when none matches; the bet
                    // serves as both event and quote.
                    singleBetRepository.updateCouponItems(
                        couponItems =
                            couponUpdateResult.bets.map { bet ->
                                couponItemCreator.createCouponItem(
                                    event = bet,
                                    quote = bet,
                                    source = BetSource.RestrictionFree,
                                    isCombo =
                                        couponUpdateResult
                                            .couponItems
                                            .firstOrNull { couponItem ->
                                                couponItem.eventID == bet.event.id && couponItem.quoteID == bet.factor.id
                                            }
                                            ?.isCombo
                                )
                            },
                        state = CouponItemState.USER_ACCEPTED,
                        allowPartialUpdate = true
                    )
                } else Completable.fromAction {
                    // Wrapped in fromAction, so the refresh runs only on subscription, as the
                    // repository branch does.
                    updater.updateEvents(
                        events = couponUpdateResult.bets
                    )
                }
            }

            is CouponUpdateResult.Error -> Completable.fromAction {
                // One error object is both published on the relay and copied into each coupon
                // item's lastUpdateError through alterCouponItems.
                val error = CouponUpdateError(couponUpdateResult.errorData)
                rxCouponUpdateError.accept(error.toOptional())
                updater.alterCouponItems(mapper = { couponItem ->
                    couponItem.copy(lastUpdateError = error)
                })
            }
        }
    }
}
