/*
 * Turns the latest accepted coupon items and bet type into a shared stream of stake limits for the
 * current coupon. The pair is filtered and built into a coupon with its stake and bonus cleared,
 * then deduplicated. For each non-empty coupon, the stream switches through sign-in state,
 * gold-bet permission and the "gold_bet_on" runtime flag, and retrieveLimits picks cached, default
 * or network limits. createStakeLimits then merges the raw min and max with the gold-bet cap.
 * Network results are kept in a small cache keyed by bet type, system and item IDs, and that cache
 * is cleared whenever the user is reported signed out.
 */
package com.meldalor.betting.commons.domain.usecase.internal.limits

import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
import com.meldalor.betting.commons.ext.defaultStake
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.GoldBet
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal
import timber.log.Timber

class StakeLimitsProvider(
    private val betController: IBetController,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxBetType: Observable<BetType>,
    private val runtimeData: RuntimeData,
    private val contentRepository: IContentRepositoryRx,
    private val currencyFactory: ICurrencyFactory,
    private val appFeatures: IAppFeatures
) : IStakeLimitsProvider {

    /**
     * startWith(None) gives subscribers an empty value before any coupon is processed, and
     * replayingShare shares one upstream subscription while replaying the last value to late
     * subscribers.
     */
    override val rxStakeLimits: Observable<Optional<StakeLimits>> =
        createLimitsStreamFromCouponsStream()
            .startWith(None)
            .replayingShare()
    /**
     * Holds at most 10 coupons: putting an 11th entry evicts the one inserted earliest.
     */
    private val cache = MaxSizeHashMap<CachedCouponKey, CachedCouponValue>(maxSize = 10)

    /**
     * shouldUseDefaultLimits is shared by every emission of the stream. It is reset by empty
     * coupons and cleared after the first limits of a non-empty coupon, so default limits are
     * shown only before the first real result arrives.
     */
    private fun createLimitsStreamFromCouponsStream(): Observable<Optional<StakeLimits>> {
        // Default limits are used until limits for a non-empty coupon have been emitted
        var shouldUseDefaultLimits = true
        // Re-emits whenever either the items or the bet type changes, but only after both sources
        // have emitted at least once.
        return Observables.combineLatest(rxLastAcceptedCouponItems, rxBetType)
            .filter { pair ->
                val betType = pair.second
                // For a single bet, the pair is dropped until the selected item id appears among
                // the items, so a coupon is never built for an item that is no longer present.
                if (betType is BetType.Single) {
                    pair.first.any { couponItem ->
                        couponItem.compositeQuoteID == betType.couponItemId
                    }
                } else {
                    true
                }
            }
            .map { (couponItems, betType) -> BetUcUtil.createCoupon(couponItems, betType) }
            .distinctUntilChanged(::areCouponsTheSame)
            .map { coupon -> Coupon.Builder().clone(coupon).stake(null).bonusBet(null, null).build() }
            .switchMap { coupon ->
                if (coupon.items.isEmpty()) {
                    // An empty coupon yields no limits and re-arms the default flag, so the next
                    // non-empty coupon first shows default limits again.
                    return@switchMap Observable.just(None)
                        .doOnNext { shouldUseDefaultLimits = true }
                } else {
                    // Each sign-in change rebuilds the inner chain, and a signed-out value clears
                    // the cache so a later session starts without earlier network limits.
                    return@switchMap sessionWatcher.rxIsSignedIn
                        .doOnNext { if (!it) cache.clear() }
                        .switchMap { isSignedIn ->
                            profileWatcher.rxGoldBetAllowed
                                .switchMap flatMap@{ isGoldBetAllowed ->
                                    when (isGoldBetAllowed.toNullable()) {
                                        // Gold bet allowed: the runtime flag counts as disabled
                                        // only when it holds a Boolean false, so a missing or
                                        // non-Boolean value leaves gold bet enabled.
                                        true -> {
                                            // Every change of the runtime flag re-runs
                                            // retrieveLimits with the new enabled state.
                                            return@flatMap runtimeData.observe("gold_bet_on")
                                                .switchMap { goldBetIsOnFlag ->
                                                    val isGoldBetDisabled =
                                                        goldBetIsOnFlag.toNullable()
                                                            .let { it as? Boolean == false }

                                                    retrieveLimits(
                                                        coupon,
                                                        shouldUseDefaultLimits,
                                                        isSignedIn,
                                                        true,
                                                        !isGoldBetDisabled
                                                    )
                                                        .toObservable()
                                                }
                                        }

                                        // Not allowed: enabled is passed as null, which makes
                                        // createStakeLimits build a Disallowed gold bet.
                                        false -> {
                                            return@flatMap retrieveLimits(
                                                coupon,
                                                shouldUseDefaultLimits,
                                                isSignedIn,
                                                false,
                                                null
                                            )
                                                .toObservable()
                                        }

                                        else -> {
                                            // Unknown permission: both flags are null, so only
                                            // plain Normal limits can result.
                                            return@flatMap retrieveLimits(
                                                coupon,
                                                shouldUseDefaultLimits,
                                                isSignedIn,
                                                null,
                                                null
                                            )
                                                .toObservable()
                                        }
                                    }
                                }

                        }
                        .doOnNext { shouldUseDefaultLimits = false }
                }
            }
            .onErrorReturn {
                // The error is logged and None is emitted, after which onErrorReturn completes the
                // stream.
                Timber.e(it)
                None
            }
    }

    /**
     * Chooses the source by case. Signed in with a cached entry whose quote values match gives the
     * cache only. Signed in with a cached entry whose values differ gives the cache, then the
     * network. Signed in without a cached entry gives defaults then the network while the default
     * flag is set, otherwise the network only. Signed out gives defaults only.
     */
    private fun retrieveLimits(
        coupon: Coupon,
        shouldUseDefaultLimits: Boolean,
        isSignedIn: Boolean,
        isGoldBetAllowed: Boolean?,
        isGoldBetEnabled: Boolean?
    ): Flowable<Optional<StakeLimits>> {
        val key =
            CachedCouponKey.create(coupon)
        val cachedValue = cache[key]
        // The key matches only event and factor IDs, while hasSameValuesWith also compares each
        // item's default value and param, so changed odds fall through to a network refresh.
        val limits = if (isSignedIn && cachedValue?.hasSameValuesWith(coupon) == true) {
            // The non-null assertion holds because cachedValue is non-null in this branch and its
            // limits field is not nullable.
            val network = getLimitsFromCache(cachedValue)!!
            network.toFlowable()
        } else if (isSignedIn) {
            val cache = getLimitsFromCache(cachedValue)
            if (cache != null) {
                val network =
                    retrieveLimitsFromNetwork(coupon)
                // concat emits the cached limits first, then the network result, as a two-item
                // Flowable.
                Single.concat(cache, network)
            } else if (shouldUseDefaultLimits) {
                val cache = retrieveDefault(coupon)
                val network =
                    retrieveLimitsFromNetwork(coupon)
                Single.concat(cache, network)
            } else {
                val network =
                    retrieveLimitsFromNetwork(coupon)
                        .toFlowable()
                network
            }
        } else {
            // Signed-out users never hit the network.
            val cache = retrieveDefault(coupon)
            cache.toFlowable()
        }
        return limits
            .map { optional ->
                val limits = optional.toNullable()
                createStakeLimits(
                    limits,
                    isGoldBetAllowed,
                    isGoldBetEnabled
                ).toOptional()
            }
    }

    /**
     * With unknown permission or gold bet enabled, the raw limits pass through as Normal, or as
     * null when there are none. Otherwise the gold-bet stake caps them. For example, min 10 and
     * max 5000 with a 1000 stake gives AffectedByGoldBet(10, 1000). A min of 2000 gives
     * GoldBetIncompatible, and absent limits give min null and max 1000.
     */
    private fun createStakeLimits(
        limits: Limits?,
        isGoldBetAllowed: Boolean?,
        isGoldBetEnabled: Boolean?
    ): StakeLimits? {
        if (isGoldBetAllowed == null || isGoldBetEnabled == true) {
            if (limits == null) {
                return null
            } else {
                return StakeLimits.Permissive.Normal(
                    min = limits.min,
                    max = limits.max
                )
            }
        } else {
            val goldBet: GoldBet = if (isGoldBetAllowed == true) {
                val betIsEnabled = isGoldBetEnabled == true
                GoldBet.Allowed(stake = getGoldBetMaxStake(), isOn = betIsEnabled)
            } else {
                GoldBet.Disallowed(stake = getGoldBetMaxStake())
            }
            if (limits == null) {
                return StakeLimits.Permissive.AffectedByGoldBet(
                    min = null,
                    max = goldBet.stake.value,
                    goldBet = goldBet
                )
            } else {
                // A minimum above the gold-bet stake leaves no valid stake, so the result is
                // prohibitive.
                if (limits.min != null && limits.min > goldBet.stake.value) {
                    return StakeLimits.Prohibitive.GoldBetIncompatible(
                        goldBet = goldBet
                    )
                } else {
                    return StakeLimits.Permissive.AffectedByGoldBet(
                        min = limits.min,
                        max = limits.max?.min(goldBet.stake.value) ?: goldBet.stake.value,
                        goldBet = goldBet
                    )
                }
            }
        }
    }

    /**
     * Returns null when nothing is cached for the key, which retrieveLimits uses to choose between
     * the cache and the default path.
     */
    private fun getLimitsFromCache(cachedValue: CachedCouponValue?): Single<Optional<Limits>>? =
        cachedValue
            ?.limits
            ?.toOptional()
            ?.let { Single.just(it) }

    /**
     * A non-Success resource maps to None and is not cached. Only successful limits are stored,
     * under the same key that retrieveLimits looks up.
     */
    private fun retrieveLimitsFromNetwork(coupon: Coupon): Single<Optional<Limits>> {
        return betController.stakeLimits(coupon)
            .map { resource ->
                if (resource is Resource.Success) {
                    val value = resource.data
                    Limits(min = value.min, max = value.max).toOptional()
                } else {
                    None
                }
            }
            .doAfterSuccess { optional ->
                optional.toNullable()?.also { limits ->
                    cache.put(
                        CachedCouponKey.create(coupon),
                        CachedCouponValue.create(coupon, limits)
                    )
                }
            }
    }

    /**
     * The minimum comes from the bet type's default stake, and the maximum is a fixed value.
     */
    private fun retrieveDefault(coupon: Coupon): Single<Optional<Limits>> {
        return Single.just(
            Limits(
                min = defaultStake(currencyFactory, coupon.getBetType()).value,
                max = 15000.toBigDecimal()
            ).toOptional()
        )
    }

    /**
     * Used by distinctUntilChanged: coupons differing only in cleared fields such as stake still
     * count as the same. Items are compared with their own equals.
     */
    private fun areCouponsTheSame(coupon1: Coupon, coupon2: Coupon): Boolean {
        return ExtendedCouponType.create(coupon1) == ExtendedCouponType.create(coupon2) &&
                coupon1.items == coupon2.items
    }

    private data class Limits(val min: BigDecimal?, val max: BigDecimal?)

    /**
     * Adding system to the type keeps coupons that differ only in system apart, both in
     * deduplication and in cache keys.
     */
    private data class ExtendedCouponType(val type: CouponType, val system: Int?) {

        companion object {
            fun create(coupon: Coupon): ExtendedCouponType {
                return ExtendedCouponType(
                    type = coupon.getBetType(),
                    system = coupon.system
                )
            }
        }
    }

    /**
     * The item ID list is order-sensitive, so the same selections in another order form a
     * different key.
     */
    private data class CachedCouponKey(
        val type: ExtendedCouponType,
        val items: List<CompositeQuoteID>
    ) {
        companion object {
            fun create(coupon: Coupon): CachedCouponKey {
                return CachedCouponKey(
                    type = ExtendedCouponType.create(coupon),
                    items = coupon.items.map { item ->
                        CompositeQuoteID(
                            eventID = item.eventId,
                            quoteID = item.factor
                        )
                    }
                )
            }
        }
    }

    private data class CachedCouponValue(
        val limits: Limits,
        val items: List<CompositeQuoteValue>
    ) {

        /**
         * Rebuilds the value list from the coupon and compares it element by element with the
         * stored list.
         */
        fun hasSameValuesWith(coupon: Coupon): Boolean {
            return items == coupon.items.map { item ->
                CompositeQuoteValue(
                    value = item.defaultValue,
                    param = item.paramValue
                )
            }
        }

        companion object {
            fun create(coupon: Coupon, limits: Limits): CachedCouponValue {
                return CachedCouponValue(limits, coupon.items.map { item ->
                    CompositeQuoteValue(
                        value = item.defaultValue,
                        param = item.paramValue
                    )
                })
            }
        }
    }

    private data class CompositeQuoteID(val eventID: Int, val quoteID: Int)

    private data class CompositeQuoteValue(val value: Double, val param: Int?)

    /**
     * Кошмар какой то и декомпозировать надо
     */
    private fun getGoldBetMaxStake(): Amount {

        /**
         * The "maxBetAmount" content entry overrides the configured default. A missing entry, a
         * null string or a parse failure falls back to defaultSettings.maxStake, and the amount
         * takes the profile's currency.
         */
        val defaultSettings = appFeatures.goldBetDefaultSettings

        return Amount(
            value = contentRepository.getPreparedEntryByAlias(
                "maxBetAmount",
                "Content.Setting"
            )?.let { entry ->
                try {
                    (entry.getOptionalString() ?: defaultSettings.maxStake.toPlainString()
                    )
                        .toDouble()
                        .toBigDecimal()
                } catch (exception: Exception) {
                    // A string that does not parse as a double lands here and uses the configured
                    // default.
                    Timber.e(exception)
                    defaultSettings.maxStake
                }
            } ?: defaultSettings.maxStake,
            currency = profileWatcher.currency
        )
    }

    /**
     * LinkedHashMap keeps insertion order by default, so eviction drops the earliest inserted
     * entry, not the least recently read one.
     */
    private class MaxSizeHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
            // Checked after each put, so the size never stays above maxSize.
            return size > maxSize
        }
    }

}
