/*
 * Turns a stream of coupons into a shared stream of stake limits that starts empty. Consecutive
 * coupons with the same type, system and items are dropped, and each remaining coupon is copied
 * with its stake and bonus bet cleared before switchMap swaps in a limits stream for it.
 * retrieveLimits picks among a ten-entry cache, default limits and the bet controller. The choice
 * depends on sign-in state, on whether cached item values still match, and on a flag shared with
 * the switchMap closures. Limits fetched from the network are written back to the cache.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.limits

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.betting.domain.data.defaultStake
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.CouponType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

class StakeLimitsProvider(
    private val betController: IBetController,
    internal val sessionWatcher: ISessionController.Watcher,
    private val rxCoupon: Observable<Coupon>,
) : IStakeLimitsProvider {

    /**
     * LinkedHashMap keeps insertion order by default, so the entry evicted first is the earliest
     * inserted. Re-putting an existing key does not move it.
     */
    private val cache = MaxSizeHashMap<CachedCouponKey, CachedCouponValue>(maxSize = 10)

    /**
     * Subscribers see None before any coupon arrives. replayingShare lets them share one upstream
     * subscription and replays the latest value to late subscribers.
     */
    override val rxStakeLimits: Observable<Optional<StakeLimits>> = createLimitsStreamFromCouponsStream()
        .startWith(None)
        .replayingShare()

    private fun createLimitsStreamFromCouponsStream(): Observable<Optional<StakeLimits>> {
        // Shared by every inner stream of the switchMap below. It starts true, so the first
        // signed-in lookup with no cache entry shows defaults before the network answer.
        val shouldUseDefaultLimits = AtomicReference<Boolean?>(true)

        return rxCoupon
            .distinctUntilChanged { previous, current -> previous.areTheSame(current) }
            .map { coupon ->
                Coupon.Builder
                    .clone(coupon)
                    .stake(null)
                    .bonusBet(null, null)
                    .build()
            }
            .switchMap(
                StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3(this, shouldUseDefaultLimits)
            )
    }

    internal fun retrieveLimits(coupon: Coupon, shouldUseDefaultLimits: Boolean, isSignedIn: Boolean): Flowable<Optional<StakeLimits>> {
        val key = CachedCouponKey.create(coupon)
        val cachedValue = cache[key]
        // This is true only when an entry exists for the key and its stored item values and params
        // equal the coupon's current ones.
        val useCache = cachedValue?.hasSameValuesWith(coupon) ?: false

        return when {
            // Here useCache is true, which implies cachedValue is non-null, so getLimitsFromCache
            // returns a value.
            isSignedIn and useCache -> cachedValue.getLimitsFromCache()!!.toFlowable()
            isSignedIn -> {
                // Here an entry exists for the key but its item values differ, so the stale limits
                // are emitted first and then replaced by the network result.
                val cachedLimits: Single<Optional<StakeLimits>>? = cachedValue.getLimitsFromCache()

                when {
                    // concat subscribes to the network Single only after the cached one succeeds.
                    cachedLimits != null -> Single.concat(
                        cachedLimits,
                        retrieveLimitsFromNetwork(coupon)
                    )
                    shouldUseDefaultLimits -> Single.concat(
                        retrieveDefault(coupon),
                        retrieveLimitsFromNetwork(coupon)
                    )
                    else -> retrieveLimitsFromNetwork(coupon).toFlowable()
                }
            }
            else -> retrieveDefault(coupon).toFlowable()
        }
    }

    private fun CachedCouponValue?.getLimitsFromCache(): Single<Optional<StakeLimits>>? {
        return this?.limits
            ?.toOptional()
            ?.let { Single.just(it) }
    }

    private fun retrieveLimitsFromNetwork(coupon: Coupon): Single<Optional<StakeLimits>> {
        // Only non-empty results are cached; the key and value are rebuilt from the coupon.
        return betController.stakeLimits(coupon)
            .map(StakeLimitsProviderRetrieveLimitsFromNetworkClosure)
            .doAfterSuccess { optionalLimits ->
                optionalLimits.toNullable()?.let { limits ->
                    cache[CachedCouponKey.create(coupon)] = CachedCouponValue.create(coupon, limits)
                }
            }
    }

    /**
     * min comes from the coupon bet type's default stake and max is fixed at 15000. Nothing is
     * cached.
     */
    private fun retrieveDefault(coupon: Coupon): Single<Optional<StakeLimits>> {
        return Single.just(
            StakeLimits(
                min = coupon
                    .betType
                    .defaultStake()
                    .value,
                max = BigDecimal.valueOf(15000L),
            ).toOptional()
        )
    }

    /**
     * Two coupons share a key when type, system and the ordered list of item eventId and factor
     * pairs are equal.
     */
    private data class CachedCouponKey(val type: ExtendedCouponType, val items: List<CompositeQuoteID>) {

        companion object {
            fun create(coupon: Coupon): CachedCouponKey {
                val type = ExtendedCouponType.create(coupon)
                val items = coupon
                    .items
                    .map { CompositeQuoteID(eventID = it.eventId, quoteID = it.factor) }
                return CachedCouponKey(type, items)
            }
        }
    }

    /**
     * Holds the item value and paramValue snapshot taken at store time, which is later compared to
     * detect changed quotes under the same key.
     */
    private data class CachedCouponValue(val limits: StakeLimits, val items: List<CompositeQuoteValue>) {

        fun hasSameValuesWith(coupon: Coupon): Boolean {
            val otherItems = coupon.items.map { CompositeQuoteValue(value = it.value, param = it.paramValue) }
            return items == otherItems
        }

        companion object {
            fun create(coupon: Coupon, limits: StakeLimits): CachedCouponValue {
                val items = coupon
                    .items
                    .map { CompositeQuoteValue(value = it.value, param = it.paramValue) }
                return CachedCouponValue(limits, items)
            }
        }
    }

    private data class CompositeQuoteID(val eventID: Int, val quoteID: Int)

    private data class CompositeQuoteValue(val value: Double, val param: Int?)

    private data class ExtendedCouponType(val type: CouponType, val system: Int? = null) {

        companion object {
            fun create(coupon: Coupon): ExtendedCouponType {
                return ExtendedCouponType(coupon.betType, coupon.system)
            }
        }
    }

    private fun Coupon.areTheSame(other: Coupon): Boolean {
        return ExtendedCouponType.create(this) == ExtendedCouponType.create(other) && items == other.items
    }

    // Evicts the eldest entry once the map grows beyond maxSize.
    private class MaxSizeHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
            return size > maxSize
        }
    }
}
