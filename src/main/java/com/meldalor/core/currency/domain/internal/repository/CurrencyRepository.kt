/*
 * Serves currency rates from the cache alone, or, when forced, fetches them from the network data
 * source and writes a non-empty result to the cache before returning it. An empty network map
 * gives None and leaves the cache as it was. Errors from the data source reach the caller
 * unchanged, and the timestamp is read from the same cache entry as the rates.
 */
package com.meldalor.core.currency.domain.internal.repository

import com.meldalor.core.currency.network.ICurrencyDataSource
import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import javax.inject.Inject

internal class CurrencyRepository @Inject constructor(
    private val currencyCache: ICurrencyCache,
    private val currencyDataSource: ICurrencyDataSource
) : ICurrencyRepository {

    override fun currencyRates(forceUpdate: Boolean): Single<Optional<Map<String, CurrencyRateDTO>>> {
        return if (forceUpdate) {
            updatedCurrencyRates()
        } else {
            localCurrencyRates()
        }
    }

    // -1 when no timestamp is cached
    override fun currencyTimestamp(): Single<Long> =
        currencyCache
            .readCurrencyTimestamp()
            .map { if (it is Some) it.value else -1L }

    private fun localCurrencyRates(): Single<Optional<Map<String, CurrencyRateDTO>>> =
        currencyCache.readCurrencyRates()

    private fun updatedCurrencyRates(): Single<Optional<Map<String, CurrencyRateDTO>>> {
        return currencyDataSource
            .currencyRates()
            .flatMap { rates ->
                if (rates.isEmpty()) {
                    Single.just(None)
                } else {
                    // The rates are emitted only after the cache write completes, so a failed
                    // write fails the whole Single and the caller gets no rates that were not
                    // stored.
                    currencyCache
                        .writeCurrencyRates(rates)
                        .toSingleDefault(rates.toOptional())
                }
            }
    }
}
