/*
 * Loads superexpress data from a local and a remote provider through the base class's requestData
 * and publishes the results into three relays that callers observe. requestSuperexpress and
 * requestExtras are the only writers. They return Completables that feed the relays through
 * DataExtractor instances. The get methods start no loading and only hand out the relays, so
 * subscribers receive the latest Resource already accepted, if any.
 */
package com.meldalor.data.repository.impl

import com.meldalor.CacheTTL
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.data.cache.superexpressCache
import com.meldalor.data.cache.superexpressExtrasCache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.provider.contract.ISuperexpressProvider
import com.meldalor.data.repository.contract.ISuperexpressRepository
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Currency

class SuperexpressRepository(
        cacheFactory: ICacheFactory,
        private val localProvider: ISuperexpressProvider,
        private val remoteProvider: ISuperexpressProvider
) : AbstractBaseRepository(cacheFactory), ISuperexpressRepository {

    /**
     * Each BehaviorRelay keeps only its latest Resource and replays it to new subscribers. Relays
     * created with create start empty, so observers get nothing until a value is accepted.
     */
    private val superexpressGamesRelay = BehaviorRelay.create<Resource<List<SuperexpressResponse.Game>>>()
    private val superexpressInfoRelay = BehaviorRelay.create<Resource<SuperexpressInfo>>()
    private val superexpressExtrasRelay = BehaviorRelay.create<Resource<SuperexpressExtrasResponse>>()

    override fun getSuperexpressGames(): Observable<Resource<List<SuperexpressResponse.Game>>> =
        superexpressGamesRelay

    override fun getSuperexpressInfo(): Observable<Resource<SuperexpressInfo>> =
        superexpressInfoRelay

    override fun getSuperexpressExtras(): Observable<Resource<SuperexpressExtrasResponse>> =
        superexpressExtrasRelay

    /**
     * One superexpress response feeds two extractors: the games list goes to the games relay, and
     * the summary fields go to the info relay. Both use superexpressCache with the SUPEREXPRESS
     * TTL. Amounts are converted to BigDecimal. The currency is always taken from DEFAULT_CURRENCY
     * and never from the response.
     */
    override fun requestSuperexpress(noCache: Boolean): Completable = requestData(
            localProvider.superexpress(),
            remoteProvider.superexpress(),
            noCache,
            DataExtractor({ it.games }, superexpressGamesRelay, cacheFactory.superexpressCache(), CacheTTL.SUPEREXPRESS),
            DataExtractor({ SuperexpressInfo(
                    id = it.id,
                    createdTimeMillis = it.createdTimestampMillis,
                    startedTimeMillis = it.startedTimestampMillis,
                    endedTimeMillis = it.endedTimestampMillis,
                    jackpot = it.jackpot.toBigDecimal(),
                    advJackpot = it.advJackpot.toBigDecimal(),
                    pool = it.poolSum.toBigDecimal(),
                    minStake = it.minStake.toBigDecimal(),
                    maxStake = it.maxStake.toBigDecimal(),
                    currency = Currency.getInstance(DEFAULT_CURRENCY.currencyCode)
            )}, superexpressInfoRelay, cacheFactory.superexpressCache(), CacheTTL.SUPEREXPRESS)
    )

    /**
     * Both providers are asked for the extras of the same superexpressId. The response is passed
     * through unchanged ({ it }) and cached in superexpressExtrasCache with its own TTL.
     */
    override fun requestExtras(noCache: Boolean, superexpressId: Long): Completable = requestData(
        localProvider.extras(superexpressId),
        remoteProvider.extras(superexpressId),
        noCache,
        DataExtractor({ it }, superexpressExtrasRelay, cacheFactory.superexpressExtrasCache(), CacheTTL.SUPEREXPRESS_EXTRAS)
    )

}
