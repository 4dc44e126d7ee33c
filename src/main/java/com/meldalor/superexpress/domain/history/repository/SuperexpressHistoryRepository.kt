/*
 * Builds Superexpress coupon history and coupon details on top of HistoryHandle. getHistory emits
 * Loading first, then turns each operation bundle into a Success, keeping only Superexpress bets.
 * getDetail fetches by marker and stores Info results for thirty days under a marker-based key. A
 * mapped Error result falls back to the cache. A failure of the fetch itself skips the cache, and
 * onErrorReturn turns every upstream failure into an Error value rather than an error signal.
 */
package com.meldalor.superexpress.domain.history.repository

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.HistoryHandle
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryBundle
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponDetailData
import com.meldalor.superexpress.domain.history.util.SuperexpressHistoryRepositoryUtil
import com.meldalor.utils.wrapIntoResource

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class SuperexpressHistoryRepository(
        private val historyHandle: HistoryHandle,
        private val cacheFactory: ICacheFactory
) : ISuperexpressHistoryRepository {

    /**
     * Lifetime of cached details in milliseconds: 30 days is 2,592,000,000 ms.
     */
    private val detailCacheTimeToLive =
            TimeUnit.MILLISECONDS.convert(30L, TimeUnit.DAYS)

    /**
     * Without initialState, the handle's no-argument operations() is used; with one, history
     * continues from that state. Subscribers get one Success for each bundle the handle emits.
     */
    override fun getHistory(initialState: HistoryOperationState?): Flowable<Resource<SuperexpressHistoryBundle>> =
            (initialState?.let { historyHandle.operations(it) } ?: historyHandle.operations())
                .map<Resource<SuperexpressHistoryBundle>> { opBundle ->
                    val items = opBundle.mergedOperations
                            .filter { it.isSuperexpressBet() }
                            .map { SuperexpressHistoryRepositoryUtil.map(it) }
                    // latestState travels with the items, so a caller keeps the handle's latest
                    // operation state.
                    SuperexpressHistoryBundle(items, opBundle.latestState).let { Resource.Success(it, Resource.Source.ACTIVE) }
                }
                .startWith(Resource.Loading())

    // A successful detail is cached; on an error the cached detail is returned when present.
    override fun getDetail(marker: String): Single<SuperexpressHistoryCouponDetailData> = cacheFactory
            .getCache<SuperexpressHistoryCouponDetailData>(generateCacheKey(marker), CACHE_KEY)
            .let { cache -> historyHandle
                    .detailsToto(marker)
                    .flatMap { detailSdk ->
                        return@flatMap when (val detailData = SuperexpressHistoryRepositoryUtil.map(detailSdk)) {
                            is SuperexpressHistoryCouponDetailData.Info -> Completable.complete()
                                    .andThen(cache.write(detailData, detailCacheTimeToLive))
                                    .andThen(Single.just<SuperexpressHistoryCouponDetailData>(detailData))
                            is SuperexpressHistoryCouponDetailData.Error -> cache.read().switchIfEmpty(Single.just<SuperexpressHistoryCouponDetailData>(detailData))
                        }
                    }
            }
            .onErrorReturn { error -> SuperexpressHistoryCouponDetailData.Error(ErrorData.fromException(error)) }

    /**
     * The key is the prefix plus the raw marker, so marker "42" gives "history_detail42".
     */
    private fun generateCacheKey(marker: String): String = "history_detail$marker"

    private companion object {
        /**
         * Passed as the second argument of getCache, alongside the per-marker key.
         */
        const val CACHE_KEY = "history_detail_key"
        const val CACHE_SUBJECT = "history_detail"
    }
}
