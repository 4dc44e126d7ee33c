/*
 * Turns a stream of coupons into a stream of stake-limit resources, emitting an interim value
 * before fresh network limits where it can. Coupons whose type, system and items are unchanged are
 * filtered out, stake and bonus bet are stripped, and each coupon is switchMapped through a
 * closure object that shares the shouldUseDefaultLimits reference and calls retrieveLimits.
 * retrieveLimits picks cached, default or network limits from the sign-in state and a small
 * insertion-ordered cache. Successful network results are written back into that cache.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.betting.domain.data.defaultStake
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.utils.wrapIntoResource

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiPredicate

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

class StakeLimitsFetcher(
    private val betController: IBetController,
    internal val sessionWatcher: ISessionController.Watcher
) {

    fun createLimitsStreamFromCouponsStream(couponObservable: Observable<Coupon>): Observable<Resource<LimitsVO>> {
        // Starts true so the first coupon can get default limits as an interim value; one
        // reference per call, handed to the switchMap closure, so its value carries over from
        // coupon to coupon.
        val shouldUseDefaultLimits = AtomicReference<Boolean?>(true)

        // Coupons differing only outside type, system and items are dropped, so a stake edit never
        // refetches; switchMap disposes the previous coupon's inner stream on each new coupon, so
        // a late reply for an old coupon is not emitted.
        return couponObservable
            .distinctUntilChanged(BiPredicate<Coupon, Coupon> { coupon1, coupon2 ->
                areCouponsTheSame(coupon1, coupon2)
            })
            .map { coupon ->
                // Stake and bonus bet are stripped from the coupon
                Coupon.Builder.clone(coupon).stake(null).bonusBet(null, null).build()
            }
            .switchMap(StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3(this, shouldUseDefaultLimits))
    }

    /**
     * Holds at most 10 entries, evicted in insertion order.
     */
    private val cache: MutableMap<CachedCouponKey, CachedCouponValue> = MaxSizeHashMap(maxSize = 10)

    /**
     * Traces: signed in, no entry, flag true gives default limits then network limits; signed in,
     * entry with changed item values gives cached limits then network limits; signed out gives
     * only default limits, with no cache or network access.
     */
    internal fun retrieveLimits(
        coupon: Coupon,
        shouldUseDefaultLimits: Boolean,
        isSignedIn: Boolean
    ): Flowable<Resource<LimitsVO>> {
        // The key matches on type, system and each item's eventId and factor, while
        // hasSameValuesWith checks item value and paramValue, so a key hit with changed values
        // still yields the old limits as an interim item.
        val cacheKey = CachedCouponKey.create(coupon)
        val cachedValue = cache[cacheKey]

        val flowable: Flowable<Resource<LimitsVO>> =
            when ((cachedValue?.hasSameValuesWith(coupon) == true) && isSignedIn) {
                // Cached coupon is being used
                true -> getLimitsFromCache(cachedValue)!!.toFlowable()

                // Coupon has changed after the last request or user is unauthorized
                false -> when (isSignedIn) {
                    // Limits are being requested only if authorized
                    true -> when (val cachedLimits = getLimitsFromCache(cachedValue)) {

                        // No limits were cached so we need to retrieve new ones from network
                        null -> when (shouldUseDefaultLimits) {

                            // Returning default limits as interim values and requesting
                            // new ones from network
                            true -> Single.concat(
                                retrieveDefault(coupon),
                                retrieveLimitsFromNetwork(coupon)
                            )

                            // Just retrieving limits from network
                            false -> retrieveLimitsFromNetwork(coupon).toFlowable()
                        }

                        // Returning cached limits and requesting new ones from network
                        else -> Single.concat(cachedLimits, retrieveLimitsFromNetwork(coupon))
                    }

                    // User is unauthorized so we don't retrieve limits from backend
                    false -> retrieveDefault(coupon).toFlowable()
                }

            }

        return flowable
    }

    /**
     * Returns null when nothing is cached for the key; the caller treats null as a cache miss.
     */
    private fun getLimitsFromCache(cachedValue: CachedCouponValue?): Single<Resource<LimitsVO>>? =
        cachedValue?.limits?.let { limits ->
            val limitsResource: Resource<LimitsVO> = Resource.Success(limits, Resource.Source.EXPIRED)
            limitsResource?.let { Single.just(it) }
        }

    /**
     * Only Success results are cached, after the subscriber receives them; any other Resource
     * passes through untouched.
     */
    private inline fun retrieveLimitsFromNetwork(coupon: Coupon): Single<Resource<LimitsVO>> = betController
        .stakeLimits(coupon)
        .doAfterSuccess { limitsResource ->
            (limitsResource as? Resource.Success<LimitsVO>)?.also { resource ->
                cache.put(
                    CachedCouponKey.create(coupon),
                    CachedCouponValue.create(coupon, resource.data)
                )
            }
        }

    /**
     * Built locally with no network call, using the bet type's default stake and RUB, and tagged
     * EXPIRED like cached limits.
     */
    private fun retrieveDefault(coupon: Coupon): Single<Resource<LimitsVO>> = Single.just(
        Resource.Success<LimitsVO>(
            LimitsVO(
                coupon.betType.defaultStake().value,
                BigDecimal.valueOf(15000),
                CurrencyFactory.getInstance("RUB")
            ), Resource.Source.EXPIRED
        )
    )

    private fun areCouponsTheSame(coupon1: Coupon, coupon2: Coupon): Boolean {
        // Items are compared with list equality, so the same items in a different order count as a
        // change.
        return ExtendedCouponType.create(coupon1) == ExtendedCouponType.create(coupon2) &&
                coupon1.items == coupon2.items
    }

    private data class CachedCouponKey(
        private val type: ExtendedCouponType,
        private val items: List<CompositeQuoteID>
    ) {

        companion object {

            inline fun create(coupon: Coupon): CachedCouponKey {
                val type = ExtendedCouponType.create(coupon)
                val items = coupon.items.map {
                    CompositeQuoteID(it.eventId, it.factor)
                }
                return CachedCouponKey(type, items)
            }
        }
    }

    private data class CompositeQuoteID(
        private val eventID: Int,
        private val quoteID: Int
    )

    private data class CachedCouponValue(
        val limits: LimitsVO,
        private val items: List<CompositeQuoteValue>
    ) {

        companion object {
            inline fun create(coupon: Coupon, limits: LimitsVO): CachedCouponValue {
                val items = coupon.items.map { CompositeQuoteValue(it.value, it.paramValue) }
                return CachedCouponValue(limits, items)
            }
        }

        fun hasSameValuesWith(coupon: Coupon): Boolean {
            val quotes = coupon.items.map { CompositeQuoteValue(it.value, it.paramValue) }
            // Ordered comparison: any changed value or param, or a different item count, returns
            // false.
            return items == quotes
        }
    }

    private data class ExtendedCouponType(
        val type: CouponType,
        val system: Int? = null
    ) {
        companion object {
            fun create(coupon: Coupon) = coupon.run {
                ExtendedCouponType(
                    type = betType,
                    system = system
                )
            }
        }
    }

    private data class CompositeQuoteValue(
        val value: Double,
        val param: Int?
    )

    // Evicts the eldest entry once more than maxSize entries are stored
    private class MaxSizeHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
        /**
         * LinkedHashMap calls this after each put; an 11th key gives size 11 > 10, so the
         * oldest-inserted entry is removed.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
            return size > maxSize
        }
    }
}
