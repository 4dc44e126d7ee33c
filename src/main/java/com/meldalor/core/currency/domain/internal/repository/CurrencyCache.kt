/*
 * Stores the latest currency rate map, together with the clock time it was written, as a single
 * cache entry under a fixed subject and key that is kept for 24 hours. Both reads take their value
 * from that one entry, and any read error becomes None instead of failing the Single.
 */
package com.meldalor.core.currency.domain.internal.repository

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class CurrencyCache @Inject constructor(
    private val cacheFactory: ICacheFactory,
    private val clock: IClock
) : ICurrencyCache {

    /**
     * Fetched from the factory on every access rather than held, so each read and write asks
     * getCache for the same subject and key.
     */
    private val currencyCache: ICache<CurrencyRatesInfo>
        get() = cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_CURRENCY_RATES_INFO)

    /**
     * The lifetime is 24 hours converted to 86,400,000 ms; the written value is then dropped so
     * that callers see only completion or error.
     */
    override fun writeCurrencyRates(rates: Map<String, CurrencyRateDTO>): Completable {
        return currencyCache
            .write(
                CurrencyRatesInfo(
                    rates = rates,
                    timestamp = clock.currentTimeMillis
                ),
                TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
            ).ignoreElement()
    }

    override fun readCurrencyRates(): Single<Optional<Map<String, CurrencyRateDTO>>> =
        currencyCache
            .read()
            .map { it.rates }
            .toOptionalSingle()
            .onErrorReturnItem(None)

    override fun readCurrencyTimestamp(): Single<Optional<Long>> =
        currencyCache
            .read()
            .map { it.timestamp }
            .toOptionalSingle()
            .onErrorReturnItem(None)

    companion object {
        private const val CACHE_SUBJECT = "currency"
        private const val CACHE_KEY_CURRENCY_RATES_INFO = "currency_rates_info"
    }
}
