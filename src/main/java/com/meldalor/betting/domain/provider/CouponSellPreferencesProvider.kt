/*
 * Stores the user's coupon sell-change choice as its string value in a single cache entry and
 * reads it back as the matching BetSellChangeOption. Both methods share the same subject and key.
 * Reads fall back to UP when nothing is stored or anything fails.
 */
package com.meldalor.betting.domain.provider

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.cache.contract.ICacheFactory
import io.reactivex.Completable
import io.reactivex.Single

class CouponSellPreferencesProvider(
    private val cacheFactory: ICacheFactory
) : ICouponSellPreferencesProvider {

    companion object {
        private const val CACHE_SUBJECT = "couponSellChange"

        private const val CACHE_KEY_COUPON_SELL_CHANGE = "getSellChange"

        private val DEFAULT_SELL_CHANGE = BetSellChangeOption.UP
    }

    /**
     * An id that matches no option makes first throw. onErrorReturnItem turns that into the
     * default, as it does cache read errors.
     */
    override fun getSellChange(): Single<BetSellChangeOption> =
        cacheFactory.getCache<String>(CACHE_SUBJECT, CACHE_KEY_COUPON_SELL_CHANGE)
            .read()
            .map { id ->
                BetSellChangeOption.values().first { item -> item.value == id }
            }
            .switchIfEmpty(Single.just(DEFAULT_SELL_CHANGE))
            .onErrorReturnItem(DEFAULT_SELL_CHANGE)

    override fun updateSellChange(change: BetSellChangeOption): Completable =
        cacheFactory.getCache<String>(CACHE_SUBJECT, CACHE_KEY_COUPON_SELL_CHANGE)
            .write(change.value, 0L)
}
