/*
 * Keeps the selected AugmentedBetType as one cached entry that the cache factory addresses by a
 * fixed subject and key. Write, read and clear each go through a cache object fetched anew from
 * the factory, so all three act on the same entry.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponSelectedBetTypeProvider
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.utils.toOptionalSingle
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

class CouponSelectedBetTypeProvider(private val cacheFactory: ICacheFactory) :
    ICouponSelectedBetTypeProvider {

    /**
     * The subject and key together name the single cached entry that all three operations share.
     */
    private companion object {
        @Deprecated("Must be used only in migrations")
        const val CACHE_SUBJECT = "bet_data"
        @Deprecated("Must be used only in migrations")
        const val CACHE_KEY_SELECTED_AUGMENTED_BET_TYPE = "selected_augmented_bet_type"
    }

    override fun writeSelectedAugmentedBetType(betType: AugmentedBetType): Single<AugmentedBetType> {
        // The returned Single yields whatever the cache write emits.
        return augmentedBetTypeCache.write(betType, 0L)
    }

    override fun readSelectedAugmentedBetType(): Single<Optional<AugmentedBetType>> {
        // The cache read result is turned into a Single of Optional by toOptionalSingle.
        return augmentedBetTypeCache.read().toOptionalSingle()
    }

    override fun clearSelectedAugmentedBetType(): Completable {
        return augmentedBetTypeCache.delete()
    }

    /**
     * A getter rather than a stored field, so getCache is called again on every read, write and
     * clear.
     */
    private val augmentedBetTypeCache: ICache<AugmentedBetType>
        get() = cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_SELECTED_AUGMENTED_BET_TYPE)
}
